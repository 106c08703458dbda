package tv.torridex.pclass.bean.team;

/**
 * A team in the join list. userStatus is the user's relation to it: "userin", "applyed",
 * "invited", or anything else when the user may apply.
 */
public class TeamItem {
    private String id;
    private String name;
    private String avatarUrl;
    private int membersCount;
    /**
     * The only field with a setter, so a list can change the user's status in place.
     */
    private String userStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}

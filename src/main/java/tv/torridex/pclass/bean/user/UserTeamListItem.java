package tv.torridex.pclass.bean.user;

/**
 * A team the user belongs to. id is the team's key in requests, teamId the number shown to users.
 */
public class UserTeamListItem {
    /**
     * Send id, not teamId, wherever a request names the team.
     */
    private String id;
    private String teamId;
    private String name;
    private String avatarUrl;
    private String location;
    private String description;
    private int membersCount;
    private boolean isAdmin;
    /**
     * Ticked in the team chooser; local only.
     */
    public transient boolean isChecked;

    public String getId() {
        return id;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public boolean isIsAdmin() {
        return isAdmin;
    }
}

package tv.torridex.pclass.bean.team;

/**
 * A team's details. id is the team's key in requests, tid the number shown to users; creater is
 * the member who made it and administers it.
 */
public class TeamItemInfo {
    /**
     * Use id, not tid, in requests. The two are different values for the same team.
     */
    private String id;
    private String tid;
    private String name;
    private String avatarUrl;
    private String location;
    private String description;
    private String industry;
    private TeamMemberItem creater;

    public String getId() {
        return id;
    }

    public String getTid() {
        return tid;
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

    public String getIndustry() {
        return industry;
    }

    public TeamMemberItem getCreater() {
        return creater;
    }
}

package tv.torridex.pclass.bean.team;

/**
 * A team message: type "invite" (the user was invited to team tid) or "apply" (userid asked to
 * join it).
 */
public class TeamMessageListItem {
    /**
     * Decides which fields apply: tid and the team fields describe the team, while userid,
     * displayName and userAvatarUrl are the asking user for "apply".
     */
    private String type;
    private String tid;
    private String teamName;
    private String teamImgUrl;
    private String userid;
    private String displayName;
    private String userAvatarUrl;
    /**
     * A string as the server writes it; it is not parsed here.
     */
    private String createdAt;

    public String getType() {
        return type;
    }

    public String getTid() {
        return tid;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamImgUrl() {
        return teamImgUrl;
    }

    public String getUserid() {
        return userid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}

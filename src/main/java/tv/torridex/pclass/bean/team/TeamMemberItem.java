/*
 * Holds a member's id, display name and avatar url; there are no setters, so they change only when
 * Gson fills them.
 */
package tv.torridex.pclass.bean.team;

/**
 * A member of a team.
 */
public class TeamMemberItem {
    private String id;
    private String displayName;
    private String avatarUrl;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}

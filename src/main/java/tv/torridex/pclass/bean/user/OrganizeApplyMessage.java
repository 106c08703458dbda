package tv.torridex.pclass.bean.user;

/**
 * A user's application to join the organization, as a row of the apply message list.
 */
public class OrganizeApplyMessage {
    /**
     * These fields are filled from the response only; the class has no setters.
     */
    private String displayName;
    private String avatarUrl;
    private String payType;

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPayType() {
        return payType;
    }
}

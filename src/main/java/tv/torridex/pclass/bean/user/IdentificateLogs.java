package tv.torridex.pclass.bean.user;

/**
 * One review step of the user's identification; reason says why it was rejected.
 */
public class IdentificateLogs {
    /**
     * null for steps that were not rejections.
     */
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}

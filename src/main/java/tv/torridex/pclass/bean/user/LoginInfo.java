package tv.torridex.pclass.bean.user;

/**
 * Response envelope of the login calls; data carries the session token.
 */
public class LoginInfo extends MessageInfo {
    /**
     * Check getCode() first; data only means something when code is 0.
     */
    private Token data;

    public Token getData() {
        return data;
    }
}

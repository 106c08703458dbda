package tv.torridex.pclass.bean.user;

/**
 * The session token a login answers with; DBUtils keeps it in DBUserToken.
 */
public class Token {
    /**
     * There is no setter; the value comes only from a login response.
     */
    private String token;

    public String getToken() {
        return token;
    }
}

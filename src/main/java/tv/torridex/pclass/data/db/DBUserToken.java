package tv.torridex.pclass.data.db;

import org.litepal.crud.DataSupport;

/**
 * The session token (Token), in one row.
 */
public class DBUserToken extends DataSupport {
    /**
     * The session token text, kept apart from the api token in DBUserApiToken.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

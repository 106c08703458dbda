package tv.torridex.pclass.data.db;

import org.litepal.crud.DataSupport;

/**
 * The api token (ApiToken), in one row.
 */
public class DBUserApiToken extends DataSupport {
    /**
     * The token text; the table keeps a single row.
     */
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

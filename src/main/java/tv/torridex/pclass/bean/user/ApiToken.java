package tv.torridex.pclass.bean.user;

/**
 * The api token; DBUtils keeps its value in DBUserApiToken.
 */
public class ApiToken {
    /**
     * null when the answer has no value.
     */
    private String value;

    public String getValue() {
        return value;
    }
}

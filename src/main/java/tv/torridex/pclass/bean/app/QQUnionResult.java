package tv.torridex.pclass.bean.app;

/**
 * QQ's answer to the union id query of an access token.
 */
public class QQUnionResult {
    /**
     * Stays null unless the answer sets it.
     */
    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}

package tv.torridex.pclass.bean.pay;

/**
 * Answer to paying with a recharge card: body is the message for the user.
 */
public class CardPayResult {
    /**
     * null when the answer has no body.
     */
    private String body;

    public String getBody() {
        return body;
    }
}

package tv.torridex.pclass.bean.pay;

/**
 * The signed order string that the Alipay SDK pays.
 */
public class AliPayResult {
    /**
     * Passed on as a whole; its parts are not read here.
     */
    private String sign;

    public String getSign() {
        return sign;
    }
}

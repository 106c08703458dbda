package tv.torridex.pclass.bean.pay;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat app payment as the server prepared it: the PayReq fields, and the order number to
 * query the payment by.
 */
public class WXPayResult {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * A number here. WeChat's PayReq.timeStamp is a String, so convert it, e.g. with
     * String.valueOf.
     */
    private long timestamp;
    private String sign;
    /**
     * The JSON key is "out_trade_no".
     */
    @SerializedName("out_trade_no")
    private String outTradeNo;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}

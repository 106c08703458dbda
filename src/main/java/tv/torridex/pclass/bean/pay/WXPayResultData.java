/*
 * Wraps a WXPayResult as the data payload of a MessageInfo response; setData returns this for
 * chaining.
 */
package tv.torridex.pclass.bean.pay;

import tv.torridex.pclass.bean.user.MessageInfo;

public class WXPayResultData extends MessageInfo {
    private WXPayResult data;

    public WXPayResult getData() {
        return data;
    }

    public WXPayResultData setData(WXPayResult data) {
        this.data = data;
        return this;
    }
}

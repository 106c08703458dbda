/*
 * Wraps a WXPayQueryResult as the data payload of a MessageInfo response; setData returns this for
 * chaining.
 */
package tv.torridex.pclass.bean.pay;

import tv.torridex.pclass.bean.user.MessageInfo;

public class WXPayQueryResultData extends MessageInfo {
    private WXPayQueryResult data;

    public WXPayQueryResult getData() {
        return data;
    }

    public WXPayQueryResultData setData(WXPayQueryResult data) {
        this.data = data;
        return this;
    }
}

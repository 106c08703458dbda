/*
 * Wraps a RechargeRecordResult as the data payload of a MessageInfo response; setData returns this
 * so calls chain.
 */
package tv.torridex.pclass.bean.pay;

import tv.torridex.pclass.bean.user.MessageInfo;

public class RechargeRecordResultData extends MessageInfo {
    private RechargeRecordResult data;

    public RechargeRecordResult getData() {
        return data;
    }

    public RechargeRecordResultData setData(RechargeRecordResult data) {
        this.data = data;
        return this;
    }
}

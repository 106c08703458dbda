package tv.torridex.pclass.bean.pay;

import java.util.List;

/**
 * One page of the user's recharge records.
 */
public class RechargeRecordResult {
    /**
     * null when the answer has no items key.
     */
    private List<RechargeRecordItem> items;

    public List<RechargeRecordItem> getItems() {
        return items;
    }
}

// Stand-in for PayTask of the served Alipay SDK (the rest of that package is the served one): a
// payment service, not rebuilt. Without Alipay the SDK would fall back to its web checkout at
// Alipay's servers; here no order is ever paid: each one comes back as the SDK reports a failed
// order (resultStatus 4000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers the order unpaid.
     *
     * @param orderInfo   the signed order
     * @param showLoading whether the SDK would show its loading screen
     * @return resultStatus, memo and result, as the SDK gives them
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "订单支付失败");
        result.put("result", "");
        return result;
    }
}

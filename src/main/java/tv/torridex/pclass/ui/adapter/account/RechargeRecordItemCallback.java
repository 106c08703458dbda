package tv.torridex.pclass.ui.adapter.account;

/**
 * @description: 充值记录列表Item子页Callback
 * @className: tv.torridex.pclass.ui.adapter.account.RechargeRecordItemCallback
 */

public interface RechargeRecordItemCallback {
}

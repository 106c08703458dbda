package tv.torridex.pclass.bean.pay;

/**
 * "trade_type": "recharge", //交易类型
 * "money": 1, //充值金额
 * "trade_mode": "wechat", //交易方式,wechat:微信,alipay:支付宝
 * "notify_url": "xxx.xxx.aa.com", //支付回调URL
 * "note": "充值", //备注
 * "subject": "充值", //订单商品标题
 * "payType": "public", //支付类型，public为公众号
 */
class Attach {

}

/*
 * Defines the trade-type strings for app and native payment and the two payment purposes, course
 * booking and recharge.
 */
package tv.torridex.pclass.common.constants;

public interface PayConst {
    String WX_TradeType_APP = "APP";
    String WX_TradeType_NATIVE = "NATIVE";

    String Type_Subscribe = "subscribe"; // 预定课程
    String Type_User = "user"; // 用户充值
}

/*
 * Gives short prefixes for three providers; "wx" equals LoginConst.Type_Wx.
 */
package tv.torridex.pclass.common.constants;

public interface ThirdpartConst {
    String Prefix_QQ = "qq";
    String Prefix_WEIXIN = "wx";
    String Prefix_SINA = "wb";
}

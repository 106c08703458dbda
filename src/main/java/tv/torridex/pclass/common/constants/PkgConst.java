/*
 * Holds Android package names for four third-party apps, as exact strings a package lookup would
 * match.
 */
package tv.torridex.pclass.common.constants;

public interface PkgConst {
    String QQ = "com.tencent.mobileqq";
    String WEIXIN = "com.tencent.mm";
    String SINA = "com.sina.weibo";
    String ALIPAY = "com.eg.android.AlipayGphone";
}

package tv.torridex.pclass.common.constants;

/**
 * Login type values. Type_AppWx and Type_Wx are different strings and are not interchangeable.
 */
public interface LoginConst {
    String Type_PhonePwd = "phonePwd"; // 手机密码登录
    String Type_PhoneCode = "phoneCode"; // 手机验证码登录
    String Type_AppQQ = "appQQ"; // QQ登录
    String Type_AppWb = "appWb"; // 微博登录
    String Type_AppWx = "appWx"; // 微信登录
    String Type_Wx = "wx"; // 微信登录
    String Type_WxMini = "wxMini"; // 微信小程序登录
}

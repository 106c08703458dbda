package tv.torridex.pclass.common.constants;

public interface SmsConst {
    String Type_Register = "register"; // 注册验证码
    /**
     * The value sent is "forgotPwd". Requesting a code and verifying it must use the same type
     * string.
     */
    String Type_ForgetPwd = "forgotPwd"; // 忘记密码
    String Type_Binding = "binding"; // 绑定
    String Type_Identity = "identity"; // 身份验证 旧手机号
    String Type_Report = "report"; // 举报
    String Type_Login_Phone = "loginPhone"; // 手机号码登录
}

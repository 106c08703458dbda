package tv.torridex.pclass.common.constants;

/**
 * 绑定手机跳转到不同的页面
 */

public class BindPhoneAction {

    //绑定的手机号
    public static final int BIND_PHONE_NULL_ACTION  = -1;
    //修改专辑订阅人数
    public static final int SUBSCRIBE = 1;
    //跳转到个人账户
    public static final int PERSON_ACCOUNT = 2;
    //直播间订阅人数
    public static final int SUBSCRIBER_NUMBER = 0;
    //点击绑定手机进入统计界面
    public static final int STATISTICS = 3;
}

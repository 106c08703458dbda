/*
 * Initializes the Umeng SDKs: common config, the share API, the WeChat, Sina Weibo and QQ platform
 * keys, and analytics. All keys come from the public static fields, which are read during
 * initialize, so they must be assigned before it is called. Unassigned fields are passed on as
 * null.
 */
package tv.torridex.pclass.common.manager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import tv.torridex.pclass.R;

/**
 * @Description: 友盟sdk
 */

public class UmengManager {
    //友盟统计ID
    public static String umengAppkey;
    // 微信
    public static String weixinId;
    // 微信secret
    public static String WxAppAppSecret;
    // 微博
    public static String sinaId;
    // 微博secret
    public static String sinaAppSecret;
    // qq
    public static String QQId;
    // qq secret
    public static String QQSecret;

    /**
     * The common SDK is configured first. The share API is created before the platform keys and
     * analytics are set, and the share config is applied last on that same share API.
     */
    public static void initialize(Context context) {
        //友盟初始化
        UMConfigure.init(context, umengAppkey, "umeng", 1, "");
        UMShareAPI.get(context);
        initShare(context);
        initAnalysis(context);

        UMShareConfig config = new UMShareConfig();
        // Requires authorization whenever user info is fetched through the share API.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(config);

    }

    /**
     * Public, so it can also be called on its own; it reads the static fields at call time and the
     * Weibo callback from the wb_callback resource.
     */
    public static void initShare(Context context) {
        //微信
        PlatformConfig.setWeixin(weixinId, WxAppAppSecret);
        //微博
        PlatformConfig.setSinaWeibo(sinaId, sinaAppSecret, context.getString(R.string.wb_callback));
        //qzone appid appkey
        PlatformConfig.setQQZone(QQId, QQSecret);
    }


    /**
     * Debug logging is on and upload encryption is off. Automatic Activity duration tracking is
     * disabled, so page statistics must be reported by the pages themselves.
     */
    private static void initAnalysis(Context context) {
        /**
         * 设置组件化的Log开关
         * 参数: boolean 默认为false，如需查看LOG设置为true
         */
        MobclickAgent.setDebugMode(true);

        /**
         * 设置是否对日志信息进行加密, 默认false(不加密).
         * 设置为false代表对上传的log信息不保护混淆处理
         * 设置为true代表对上传德log混淆处理
         */
        MobclickAgent.enableEncrypt(false);

        /**
         * 禁止默认的页面统计方式，这样将不会再自动统计Activity。
         */
        MobclickAgent.openActivityDurationTrack(false);

        // Sets the normal scenario type for analytics on this context.
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}

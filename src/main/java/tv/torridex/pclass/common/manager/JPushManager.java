/*
 * Starts the push service, with debug mode turned on exactly when AppConfig.DEBUG is set.
 */
package tv.torridex.pclass.common.manager;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import tv.torridex.pclass.AppConfig;

/**
 * Starts the push service at app start.
 */
public class JPushManager {

    private JPushManager() {
    }

    public static void initialize(Context context) {
        JPushInterface.setDebugMode(AppConfig.DEBUG);
        JPushInterface.init(context);
    }
}

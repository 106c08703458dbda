/*
 * Answers whether a network is connected by delegating to NetWorkUtils.isNetworkConnected.
 */
package tv.torridex.pclass.common.util;

import android.content.Context;

/**
 * 应用相关工具
 */
public class AppUtil {

    private AppUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtils.isNetworkConnected(context);
    }
}

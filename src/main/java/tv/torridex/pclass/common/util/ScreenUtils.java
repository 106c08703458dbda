/*
 * Reads the screen width in pixels from the context's display metrics; the class cannot be
 * instantiated.
 */
package tv.torridex.pclass.common.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

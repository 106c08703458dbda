package tv.torridex.pclass.common.util;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Turns the translucent status bar flag on or off.
     */
    public static void setTranslucentStatus(boolean on, Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            params.flags |= bits;
        } else {
            // Clears only this flag; the window's other flags stay as they were.
            params.flags &= ~bits;
        }
        // The params must be set back on the window for the change to take effect.
        window.setAttributes(params);
    }

    /**
     * The system's status bar height in pixels, 0 if it has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, hence the 0 height.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}

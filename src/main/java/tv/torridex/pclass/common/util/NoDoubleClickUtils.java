/*
 * Rate-limits clicks with one app-wide timestamp.
 */
package tv.torridex.pclass.common.util;

/**
 * <p> 描述: 防止按钮多次点击</p>
 */
public class NoDoubleClickUtils {

    private static long lastClickTime;
    private final static int SPACE_TIME = 2000;

    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isDoubleClick;
        // Every call resets the timestamp, so taps 1.5 s apart keep returning true; the first call
        // compares against 0 and returns false.
        isDoubleClick = (currentTime - lastClickTime) <= SPACE_TIME;
        lastClickTime = currentTime;
        return isDoubleClick;
    }
}

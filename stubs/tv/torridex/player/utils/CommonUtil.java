// Replaces tv.torridex.player.utils.CommonUtil of the maker's video player library (not in this
// repository): shows and hides the navigation keys around full-screen playback.
package tv.torridex.player.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class CommonUtil {

    /**
     * Leaves full screen: the window's system UI flags become systemUiVisibility.
     */
    public static void showNavKey(Context context, int systemUiVisibility) {
        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
    }

    /**
     * Full screen: hides the navigation keys and the status bar until the user swipes them in.
     */
    public static void hideNavKey(Context context) {
        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}

// Replaces tv.torridex.player.utils.OrientationUtils of the maker's video player library (not in
// this repository): turns the player's page between portrait and landscape (full screen) when the
// user asks.
package tv.torridex.player.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class OrientationUtils {

    private Activity mActivity;
    private int mScreenType;

    public OrientationUtils(Activity activity) {
        mActivity = activity;
        mScreenType = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE (0) in full screen, else
     * ActivityInfo.SCREEN_ORIENTATION_PORTRAIT (1).
     */
    public int getScreenType() {
        return mScreenType;
    }

    /**
     * Turns the page from portrait to landscape or back; does nothing once released.
     */
    public void resolveByClick() {
        if (mActivity == null) {
            return;
        }
        mScreenType = mScreenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        mActivity.setRequestedOrientation(mScreenType);
    }

    /**
     * Lets go of the page, so nothing turns it after it is gone.
     */
    public void releaseListener() {
        mActivity = null;
    }
}

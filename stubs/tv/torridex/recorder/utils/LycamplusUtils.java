// Replaces tv.torridex.recorder.utils.LycamplusUtils of the maker's recorder library (not in this
// repository): what the device's Android version allows.
package tv.torridex.recorder.utils;

import android.os.Build;

public class LycamplusUtils {

    /**
     * True from Android 5.0 (Lollipop), which screen capture needs.
     */
    public static boolean isOverLOLLIPOP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}

// Replaces tv.torridex.recorder.utils.LycamplusLog of the maker's recorder library (not in this
// repository): the recorder's debug log, written to android.util.Log while switched on.
package tv.torridex.recorder.utils;

import android.util.Log;

public class LycamplusLog {

    private static boolean sOpen;

    /**
     * Switches the log on or off (off at first).
     */
    public static void isOpen(boolean open) {
        sOpen = open;
    }

    public static void d(String tag, String msg) {
        if (sOpen) {
            Log.d(tag, msg);
        }
    }
}

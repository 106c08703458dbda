// Small replacement for org.wordpress.android.util.AppLog: tagged debug logging.
package org.wordpress.android.util;

import android.util.Log;

public class AppLog {
    public enum T {
        EDITOR
    }

    public static void d(T tag, String message) {
        // This stub only writes to logcat, unlike the WordPress AppLog, which also keeps the entry
        // in its in-memory log while recording is enabled.
        Log.d("WordPress-" + tag.name(), message);
    }
}

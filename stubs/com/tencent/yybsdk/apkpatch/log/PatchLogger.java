// Stand-in for part of the app-store SDK's apk patcher (not served here): its log, on
// android.util.Log, switched by ApkPatchManager.setLogOptions.
package com.tencent.yybsdk.apkpatch.log;

import android.util.Log;

public class PatchLogger {

    public static boolean logEnabled = true;
    public static boolean debugEnabled = false;

    public static void debug(String tag, String msg) {
        if (logEnabled && debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (logEnabled) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, msg);
        }
    }
}

// Stand-in for part of the app-store SDK's apk patcher (not served here). The stand-in patcher
// writes no files, so there are never finished or expired tasks to delete.
package com.tencent.yybsdk.apkpatch.storage.cleanup;

import android.content.Context;

public class PatchCleaner {

    public PatchCleaner(Context context) {
    }

    public boolean deleteFinishedOrExpiredTasks() {
        return true;
    }
}

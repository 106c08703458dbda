// Stand-in for part of the app-store SDK's apk patcher (not served here). Applying an app-store
// patch is not rebuilt: a task ends at once in the failed state (8).
package com.tencent.yybsdk.apkpatch;

import com.tencent.yybsdk.apkpatch.storage.cleanup.PatchCleaner;

class PatchWorker {

    private static final int STATE_FAILED = 8;
    private static final int ERROR_NO_PATCHER = -1;

    final PatchTask task;
    private final PatchListener listener;
    private final PatchCleaner cleaner;

    PatchWorker(PatchTask task, PatchListener listener, PatchCleaner cleaner) {
        this.task = task;
        this.listener = listener;
        this.cleaner = cleaner;
    }

    void startTask(PatchRecord record) {
        listener.onPatchStateChanged(task, STATE_FAILED, ERROR_NO_PATCHER, "apk patching is not available in this build");
    }
}

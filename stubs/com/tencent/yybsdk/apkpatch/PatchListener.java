// Stand-in for part of the app-store SDK's apk patcher (not served here): the callback that
// ApkPatchManager implements and forwards to.
package com.tencent.yybsdk.apkpatch;

public interface PatchListener {

    void onPatchProgress(PatchTask task, int progress, int total);

    void onPatchStateChanged(PatchTask task, int state, int errorCode, String errorMsg);
}

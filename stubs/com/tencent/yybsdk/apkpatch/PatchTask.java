// Stand-in for part of the app-store SDK's apk patcher (not served here): one patch job, named by
// its detail's task id.
package com.tencent.yybsdk.apkpatch;

import com.tencent.yybsdk.apkpatch.model.PatchDetail;

public class PatchTask {

    public final PatchDetail detail;

    public PatchTask(PatchDetail detail) {
        this.detail = detail;
    }

    public String getTaskId() {
        return detail.getTaskId();
    }

    @Override
    public String toString() {
        return "PatchTask{" + getTaskId() + "}";
    }
}

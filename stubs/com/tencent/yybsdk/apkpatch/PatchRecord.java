// Stand-in for part of the app-store SDK's apk patcher (not served here): the record one worker
// run works on.
package com.tencent.yybsdk.apkpatch;

class PatchRecord {

    final String taskId;

    PatchRecord(String taskId) {
        this.taskId = taskId;
    }
}

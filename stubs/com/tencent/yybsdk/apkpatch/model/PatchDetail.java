// Stand-in for part of the app-store SDK's apk patcher (not served here): the state of one patch
// task (its id, and whether it was told to stop).
package com.tencent.yybsdk.apkpatch.model;

import java.io.Closeable;
import java.io.IOException;

public class PatchDetail implements Closeable {

    private final String taskId;
    private volatile boolean stopped;

    public PatchDetail(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void close() throws IOException {
    }
}

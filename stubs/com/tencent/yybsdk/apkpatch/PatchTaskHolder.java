// Stand-in for part of the app-store SDK's apk patcher (not served here): what the pool runs for
// one task; stopping marks a task that is being stopped.
package com.tencent.yybsdk.apkpatch;

class PatchTaskHolder implements Runnable {

    final PatchWorker worker;
    volatile boolean stopping;

    PatchTaskHolder(PatchWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        new PatchRunnable(worker, new PatchRecord(worker.task.getTaskId())).run();
    }
}

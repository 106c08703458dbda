// Stand-in for part of the app-store SDK's apk patcher (not served here): the pool the patch
// tasks run on.
package com.tencent.yybsdk.apkpatch;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class PatchThreadPool extends ThreadPoolExecutor {

    PatchThreadPool(int coreSize, int maxSize, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue) {
        super(coreSize, maxSize, keepAlive, unit, queue);
    }
}

// Stand-in for part of the app-store SDK's apk patcher (not served here): the patch records the
// manager is given, kept for the life of the process.
package com.tencent.yybsdk.apkpatch;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class PatchStore {

    private final Set<String> records = Collections.synchronizedSet(new HashSet<String>());

    void init(Context context) {
    }

    void addRecord(String record) {
        records.add(record);
    }

    void removeRecord(String record) {
        records.remove(record);
    }
}

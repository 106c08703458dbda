// Stand-in for the Sophix hotfix SDK's SophixManager (not served here). The hotfix service is not
// rebuilt: the settings are kept, and there is never a patch to fetch or load.
package com.taobao.sophix;

import android.app.Application;
import android.util.Log;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {

    private static final String TAG = "SophixManager";

    private static final SophixManager INSTANCE = new SophixManager();

    private Application application;
    private String appVersion;
    private PatchLoadStatusListener listener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores all three keys, which the SDK needs to reach its patch service.
     */
    public void setSecretMetaData(String appId, String appSecret, String rsaSecret) {
    }

    public SophixManager setContext(Application application) {
        this.application = application;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setAesKey(String aesKey) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        Log.i(TAG, "initialize for version " + appVersion + " (stand-in: no hotfix service)");
    }

    /** There is no patch server, so no patch is ever found and the listener is not called. */
    public void queryAndLoadNewPatch() {
        Log.i(TAG, "no new patch");
    }
}

// Stand-in for the Sophix hotfix SDK's patch status callback (not served here). The stand-in
// SophixManager never has a patch to load, so it never calls this.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {

    void onLoad(int mode, int code, String info, int handlePatchVersion);
}

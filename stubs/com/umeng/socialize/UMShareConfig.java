// Stand-in for the Umeng share SDK's UMShareConfig (not served here): holds the one option the
// app sets; the stand-in UMShareAPI refuses every sign-in whatever it says.
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
    }
}

// Stand-in for the Umeng share SDK's PlatformConfig (not served here). Sharing and third-party
// sign-in are not rebuilt, so the platform keys are accepted and not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}

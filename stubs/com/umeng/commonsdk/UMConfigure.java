// Stand-in for the Umeng common SDK's UMConfigure (not served here). Umeng's share and sign-in
// services are not rebuilt: init only logs; analytics itself is the served umeng analytics jar.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    private static final String TAG = "UMConfigure";

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init: channel " + channel + ", device type " + deviceType + " (stand-in, no Umeng service)");
    }
}

// Stand-in for the app-store self-update SDK's TMSelfUpdateManager (not served here). The store's
// update service is not rebuilt: a check always answers that the installed version is the newest.
package com.tencent.tmselfupdatesdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

public class TMSelfUpdateManager {

    private static final TMSelfUpdateManager INSTANCE = new TMSelfUpdateManager();

    private Context context;
    private ITMSelfUpdateListener listener;

    private TMSelfUpdateManager() {
    }

    public static TMSelfUpdateManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channelId, ITMSelfUpdateListener listener,
                     YYBDownloadListener yybListener, Bundle extra) {
        this.context = context;
        this.listener = listener;
    }

    /** Answers "no update" for the installed version, or "check failed" if it can't be read. */
    public void checkSelfUpdate() {
        if (listener == null || context == null) {
            return;
        }
        TMSelfUpdateUpdateInfo info;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info = new TMSelfUpdateUpdateInfo(0, 0, null, pi.versionCode, pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            info = new TMSelfUpdateUpdateInfo(1, 0, null, 0, null);
        }
        listener.onUpdateInfoReceived(info);
    }
}

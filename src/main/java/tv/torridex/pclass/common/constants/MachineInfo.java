package tv.torridex.pclass.common.constants;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

import tv.torridex.pclass.common.util.JsonUtils;

/**
 * The device a course is created or streamed from, sent to the server with it.
 */
public class MachineInfo {

    private MachineInfo() {
    }

    /**
     * JSON with the maker, model, Android release and app version, e.g.
     * {"brand":"Xiaomi","model":"MI 8","os":"Android 9","app":"5.2.3"}.
     */
    public static String getMachineInfo(Context context) {
        // LinkedHashMap keeps brand, model, os and app in this order in the JSON.
        Map<String, String> info = new LinkedHashMap<>();
        info.put("brand", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("os", "Android " + Build.VERSION.RELEASE);
        // app is null when the package lookup fails.
        info.put("app", getVersionName(context));
        return JsonUtils.toJson(info);
    }

    private static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

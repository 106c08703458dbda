/*
 * Chooses a permission-screen intent by Build.MANUFACTURER, checks that some activity handles it,
 * and otherwise falls back to the system app details.
 */
package tv.torridex.pclass.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import timber.log.Timber;

/**
 * Opens the page where the user grants this app's permissions: the maker's own permission
 * screen on phones that have one, else the system's app details.
 */
public class PermSettingUtils {

    private PermSettingUtils() {
    }

    public static void checkMobile(Context context) {
        // A null manufacturer becomes empty, so no branch matches; lowercasing lets e.g. "Xiaomi"
        // match.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        Intent intent = null;
        if (manufacturer.contains("xiaomi")) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", context.getPackageName());
        } else if (manufacturer.contains("huawei")) {
            intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
        } else if (manufacturer.contains("meizu")) {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", context.getPackageName());
        }
        // resolveActivity is null when no installed activity handles the intent, e.g. a maker
        // screen missing on this phone.
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
        }
        // NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A start that still fails is only logged.
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Timber.e(e, "No permission settings page");
        }
    }
}

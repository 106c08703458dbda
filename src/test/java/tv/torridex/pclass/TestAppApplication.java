package tv.torridex.pclass;

import com.alibaba.android.arouter.utils.Consts;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * The application Robolectric runs in AppApplication's place (it takes Test + the manifest's
 * application name). ARouter finds its route tables by reading the APK's dex files, which
 * Robolectric doesn't have: this lists them, in the host's place, where ARouter keeps the list
 * it found on the last start of the same version, before AppApplication starts ARouter.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        Set<String> tables = new HashSet<>();
        // The route classes are read as a folder on the test classpath. If that package is not
        // there, getResource returns null and the next line throws.
        URL folder = getClass().getClassLoader().getResource(Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/'));
        // This only works when the package is a directory of class files, because File.list
        // returns null for anything else.
        for (String name : new File(folder.getPath()).list()) {
            // Each table is listed as package plus class name, with the class file's suffix cut,
            // for example "X.class" becomes the route package plus ".X".
            tables.add(Consts.ROUTE_ROOT_PAKCAGE + "." + name.replace(".class", ""));
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The list is stored with this version's name and code, so ARouter takes it as the
            // list from its last start instead of scanning dex files. commit writes the values
            // before ARouter reads them.
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this is not expected.
            throw new IllegalStateException(e);
        }
        // This has to run before super.onCreate, which starts ARouter again on the reset state.
        restartARouter();
        super.onCreate();
    }

    /**
     * ARouter keeps its start (the application it navigates from, its route tables and services) in
     * static fields, which outlive a test's application: each test's application starts it afresh.
     */
    private static void restartARouter() {
        try {
            // These are the static init flags. While any of them is still true from an earlier
            // test, ARouter skips its start.
            for (String name : new String[] {"launcher.ARouter.hasInit", "launcher._ARouter.hasInit",
                    "core.InterceptorServiceImpl.interceptorHasInit"}) {
                int dot = name.lastIndexOf('.');
                Field field = Class.forName("com.alibaba.android.arouter." + name.substring(0, dot))
                        .getDeclaredField(name.substring(dot + 1));
                field.setAccessible(true);
                // The fields are static, so the instance argument is null.
                field.set(null, false);
            }
            // Warehouse.clear empties the route tables and services the last start loaded.
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

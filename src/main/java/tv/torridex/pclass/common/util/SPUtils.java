package tv.torridex.pclass.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

import tv.torridex.pclass.AppApplication;

/**
 * 应用的偏好存储 (SharedPreferences "pclass_sp"). A missing string or string set reads as null,
 * a missing boolean as false; putting a null string or set removes the key.
 */
public class SPUtils {
    /**
     * One file for the whole app, private to it. Every writer uses apply(), so a read right after
     * a put already sees the new value while the disk write happens later.
     */
    private static final String SP_NAME = "pclass_sp";
    private static SPUtils sInstance;

    private final Context mContext;
    private final SharedPreferences mSp;

    private SPUtils(Context context) {
        mContext = context;
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The store of the running application; rebuilt when the application context changes.
     */
    public static synchronized SPUtils getInstance() {
        Context context = AppApplication.getAppContext();
        // Compared by reference: a different application context gets a new wrapper over the same
        // file, so values survive the swap.
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new SPUtils(context);
        }
        return sInstance;
    }

    /**
     * Same as putBoolean; kept as a short overload.
     */
    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putString(String key, String value) {
        // A null is never stored: the key is removed, so getString(key) gives the default again.
        if (value == null) {
            mSp.edit().remove(key).apply();
        } else {
            mSp.edit().putString(key, value).apply();
        }
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return mSp.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return mSp.getInt(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSp.getBoolean(key, defaultValue);
    }

    public void putStringSet(String key, Set<String> values) {
        if (values == null) {
            mSp.edit().remove(key).apply();
        } else {
            // Stores a copy, so changing the caller's set afterwards cannot alter the pending
            // write.
            mSp.edit().putStringSet(key, new LinkedHashSet<>(values)).apply();
        }
    }

    /**
     * A copy of the stored set, so callers may change it and put it back; null when none is
     * stored.
     */
    public Set<String> getStringSet(String key) {
        Set<String> values = mSp.getStringSet(key, null);
        return values == null ? null : new LinkedHashSet<>(values);
    }

    public boolean contains(String key) {
        return mSp.contains(key);
    }

    public void clear() {
        // Removes every key in "pclass_sp", not only those this class knows of.
        mSp.edit().clear().apply();
    }
}

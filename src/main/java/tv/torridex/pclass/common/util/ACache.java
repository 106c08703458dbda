package tv.torridex.pclass.common.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 文件缓存: each key is kept as a UTF-8 text file in the app's cache folder "ACache", so values
 * outlive the process until {@link #clear()} or the system wipes the cache.
 */
public class ACache {
    /**
     * One instance per absolute folder path, so all writers to a folder share one lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), "ACache"));
    }

    public static synchronized ACache get(File cacheDir) {
        String path = cacheDir.getAbsolutePath();
        ACache cache = INSTANCES.get(path);
        if (cache == null) {
            cache = new ACache(cacheDir);
            INSTANCES.put(path, cache);
        }
        return cache;
    }

    /**
     * Stores value under key; a null value removes the key.
     */
    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The folder is made on the first write; if that fails, the value is dropped and only
        // logged.
        if (!mCacheDir.exists() && !mCacheDir.mkdirs()) {
            Timber.e("ACache: can't create %s", mCacheDir);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(newFile(key))) {
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            Timber.e(e, "ACache: can't write %s", key);
        }
    }

    /**
     * The stored text, or null when the key is absent or unreadable.
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized from the file length, the loop stops at end of stream, and only the
        // bytes read are decoded.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } catch (IOException e) {
            Timber.e(e, "ACache: can't read %s", key);
            return null;
        }
    }

    /**
     * The stored JSON text parsed as clazz; null when absent, empty or not valid JSON.
     */
    public <T> T getAsObject(String key, Class<T> clazz) {
        String json = getAsString(key);
        // Invalid JSON returns null without a thrown parse error; a parse failure is still caught
        // below.
        if (TextUtils.isEmpty(json) || !JsonUtils.isJsonValid(json)) {
            return null;
        }
        try {
            return JsonUtils.parseObject(json, clazz);
        } catch (RuntimeException e) {
            Timber.e(e, "ACache: can't parse %s", key);
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // False when the key had no file.
        return newFile(key).delete();
    }

    /**
     * Deletes every cached entry.
     */
    public synchronized void clear() {
        File[] files = mCacheDir.listFiles();
        // listFiles gives null when the folder doesn't exist yet or can't be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    private File newFile(String key) {
        // The file name is the key's hashCode, e.g. key "a" is stored in file "97".
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }
}

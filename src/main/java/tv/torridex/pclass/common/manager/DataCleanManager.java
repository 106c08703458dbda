package tv.torridex.pclass.common.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Sizes and clears the app's cache folders.
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * Deletes the contents of the internal cache folder (/data/data/PACKAGE/cache).
     */
    public static void cleanInternalCache(Context context) {
        // The cache folder itself stays; only its contents are deleted.
        deleteContents(context.getCacheDir());
    }

    /**
     * Deletes the contents of the external cache folder, when external storage is mounted.
     */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may return null; deleteContents then does nothing.
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Bytes in the folder and its subfolders; 0 for a missing folder.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles is null for a folder that cannot be read, which then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * A byte count as text with two decimals in the largest fitting unit: "0K" below 1 KB, else
     * e.g. "1.50KB", "20.00MB", "1.25GB", "2.00TB".
     */
    public static String getFormatSize(double size) {
        // For example, 1000 bytes gives "0K", 1536 bytes gives 1.5 KB, so "1.50KB", and 3 221 225
        // 472 bytes gives "3.00GB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return format(gigaByte) + "GB";
        }
        return format(teraBytes) + "TB";
    }

    private static String format(double value) {
        // Going through Double.toString makes rounding apply to the decimal text: 1.005 becomes
        // "1.01". Built from the raw double it would give "1.00".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static void deleteContents(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolders are emptied first, since File.delete removes only empty folders.
                deleteContents(child);
            }
            // A failed delete is ignored, and the file simply stays.
            child.delete();
        }
    }
}

package tv.torridex.pclass.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLConnection;
import java.util.EnumMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import timber.log.Timber;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/**
 * Files and images: local files behind URI strings, upload parts, compressed and QR-code bitmaps,
 * and saving pictures to the gallery.
 */
public class ResourceUtils {
    private static final int QR_CODE_SIZE = 500;
    /**
     * 100 × 1024 = 102,400 bytes.
     */
    private static final int COMPRESS_MAX_BYTES = 100 * 1024;

    private ResourceUtils() {
    }

    /**
     * The local file behind a "file://" or "content://" URI string or a plain path.
     */
    public static File uri2File(String uriString) {
        Uri uri = Uri.parse(uriString);
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new File(uri.getPath());
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // The DATA column holds a file path, which some providers leave null.
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = tv.torridex.pclass.AppApplication.getAppContext().getContentResolver()
                    .query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        return new File(path);
                    }
                }
            } catch (RuntimeException e) {
                Timber.e(e, "Can't resolve %s", uriString);
            }
            // With no path from the provider, the URI's own path is used as it is.
            return new File(uri.getPath());
        }
        // Without either scheme the string is taken as a path, e.g. "/sdcard/a.jpg".
        return new File(uriString);
    }

    /**
     * A new file in the app's cache for a picture taken with the camera.
     */
    public static File getCacheFile(Context context) {
        // The external cache is null when shared storage is unavailable; the internal cache is
        // used then.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Deletes the file behind the URI string, if there is one.
     */
    public static void clearCacheFile(String uriString) {
        if (TextUtils.isEmpty(uriString)) {
            return;
        }
        File file = uri2File(uriString);
        // Checked first, so a missing file is not logged as a failed delete.
        if (file.exists() && !file.delete()) {
            Timber.w("Can't delete %s", file);
        }
    }

    /**
     * The file as a multipart form part under the given name, typed by its file name.
     */
    public static MultipartBody.Part filesToMultipartBodyPart(String name, File file) {
        // Guessed from the extension; an unknown one is sent as application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /**
     * The bitmap as JPEG, with the quality lowered step by step until it takes at most 100 KB (or
     * the quality reaches 10), decoded back into a bitmap.
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        // Qualities tried are 100, 90, … down to 10, at most ten encodings; e.g. if 90 gives 95
        // KB, it stops there.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > COMPRESS_MAX_BYTES && quality > 10) {
            // Cleared, so only the latest encoding is measured and kept.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] data = out.toByteArray();
        // A new bitmap of the same pixel size, with only JPEG quality lost; the input bitmap is
        // left as it is.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * A black-on-white QR code of the URL, 500 pixels square; null for an empty URL.
     */
    public static Bitmap getQRCodeByShareUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone of one module instead of the usual four, so the code fills more of the
        // square.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The matrix can come out larger than 500 when the code needs more modules, so its own
            // width and height are used below.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are row by row, which is the order createBitmap reads them in.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            Timber.e(e, "Can't encode %s", url);
            return null;
        }
    }

    /**
     * Makes the QR code of the URL and saves it to the gallery under the title and description,
     * off the main thread; a toast tells the outcome.
     */
    public static Disposable saveQRCodeImage(Context context, String url, String title, String description) {
        // The application context is used so the background work does not hold on to the activity.
        Context appContext = context.getApplicationContext();
        return Observable.fromCallable(() -> {
            Bitmap bitmap = getQRCodeByShareUrl(url);
            // A URL that gives no bitmap counts as a failed save.
            return bitmap != null && insertImage(appContext, bitmap, title, description);
        }).compose(SimpleTransformer.create())
                .subscribe(ResourceUtils::showSaveResult, e -> {
                    Timber.e(e, "Can't save the QR code");
                    showSaveResult(false);
                });
    }

    /**
     * Saves the bitmap to the gallery under the title and description, off the main thread; a
     * toast tells the outcome.
     */
    public static Disposable saveImageBitmap(Context context, Bitmap bitmap, String title, String description) {
        Context appContext = context.getApplicationContext();
        return Observable.fromCallable(() -> bitmap != null && insertImage(appContext, bitmap, title, description))
                .compose(SimpleTransformer.create())
                .subscribe(ResourceUtils::showSaveResult, e -> {
                    Timber.e(e, "Can't save the picture");
                    showSaveResult(false);
                });
    }

    private static boolean insertImage(Context context, Bitmap bitmap, String title, String description) {
        // insertImage gives the new image's URI text, or null when the gallery insert fails.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, description) != null;
    }

    private static void showSaveResult(boolean saved) {
        ToastUtils.show(saved ? "图片已保存到相册" : "图片保存失败");
    }
}

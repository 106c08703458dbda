/*
 * Helpers for images and videos on local storage: they map an image file to a MediaStore content
 * URI, build a center-cropped bitmap thumbnail of a given size, compute the downsampling factor
 * used for that thumbnail, and grab a video frame as a thumbnail. getImageThumbnail and
 * getSampleSize share the same two-pass logic. They first decode only the bounds, then pick a
 * downsampling factor from those bounds.
 */
package tv.torridex.pclass.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class ThumbUtils {
    /**
     * Looks the file up in the external images table by its absolute path. If no row matches and
     * the file exists, it inserts a new row holding just that path; if the file is missing, it
     * returns null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // The row id is appended to the table URI to form the item's content URI.
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 根据图片本地路径，获取指定宽高的缩略图。<p>  
     * 超出范围的采用centerCrop处理，保留中心的width*height。<p>
     * @param imagePath 本地路径。
     * @param width     指定宽度。
     * @param height    指定高度。
     */
    public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 获取这个图片的宽和高，注意此处的bitmap为null
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false; // 设为 false从图片中获取bitmap，否则返回的是null
        int h = options.outHeight;
        int w = options.outWidth;
        // width and height must be non-zero, or this integer division throws. The smaller ratio is
        // kept so the decoded image still covers both target sides: a 4000x3000 photo for 200x200
        // gives 20 and 15, so 15 is used, leaving about 266x200 before cropping.
        int beWidth = w / width;
        int beHeight = h / height;
        int be = 1;
        if (beWidth < beHeight) {
            be = beWidth;
        } else {
            be = beHeight;
        }
        // A source smaller than the target gives a ratio of 0, which is raised to 1 so the image
        // decodes at full size.
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // Crops the centre width*height region and recycles the larger decoded bitmap.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

	/**
	 * 图片采样率
	 * @param width     指定宽度。
	 * @param height    指定高度。
     */
	public static int getSampleSize(String imagePath, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;// 获取这个图片的宽和高，注意此处的bitmap为null
		BitmapFactory.decodeFile(imagePath, options);
		options.inJustDecodeBounds = false; // 设为 false从图片中获取bitmap，否则返回的是null
		int h = options.outHeight;
		int w = options.outWidth;
		// Uses the same ratio choice as getImageThumbnail, but returns the factor instead of
		// decoding with it.
		int beWidth = w / width;
		int beHeight = h / height;
		int scale = 1;
		if (beWidth < beHeight) {
			scale = beWidth;
		} else {
			scale = beHeight;
		}
		if (scale <= 0) {
			scale = 1;
		}
		return scale;
	}

	/**
	 * 获取视频缩略图
	 * @param videoPath 本地路径
	 * @param width 缩略图宽度
	 * @param height 缩略图高度
	 * @param kind    参照MediaStore.Images.Thumbnails类中的常量MINI_KIND和MICRO_KIND。
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // createVideoThumbnail can return null, and in that case null is returned unchanged.
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}

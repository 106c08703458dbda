/*
 * Rounds an image's corners. The dp radius is converted to pixels once, in the constructor.
 * transform then paints the source through a shader onto a bitmap of the same size, and getId keys
 * Glide's cache by the dp radius.
 */
package tv.torridex.pclass.common.manager.transformation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the image's corners by a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float mRadius;
    private final int mRadiusDp;

    public GlideRoundTransform(Context context, int radiusDp) {
        super(context);
        mRadiusDp = radiusDp;
        // Uses the system display density; for example, 8 dp at density 3.0 gives a 24 px radius.
        mRadius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size and ignores outWidth and outHeight, so this step does
        // no scaling.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The bitmap shader paints the source one to one into the rounded rectangle, leaving the
        // area outside the corners transparent.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The dp radius is part of the id, so transforms with different radii are cached apart,
        // for example the class name followed by 8.
        return getClass().getName() + mRadiusDp;
    }
}

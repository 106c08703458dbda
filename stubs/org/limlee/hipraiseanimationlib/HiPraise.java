// Small replacement for org.limlee.hipraiseanimationlib.HiPraise: one heart picture that floats
// up from the bottom middle of the HiPraiseAnimationView, swaying and fading out.
package org.limlee.hipraiseanimationlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class HiPraise {
    private static final long DURATION = 2000;
    private static final Random RANDOM = new Random();
    private final Bitmap mBitmap;
    private final float mSway = (RANDOM.nextFloat() - 0.5f) * 2;
    private long mStartTime = -1;

    public HiPraise(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /** Draws the heart at its place at this time; false once it has gone. */
    boolean draw(Canvas canvas, Paint paint, long now, int width, int height) {
        if (mStartTime < 0) {
            mStartTime = now;
        }
        float t = (now - mStartTime) / (float) DURATION;
        if (t >= 1f || mBitmap == null) {
            return false;
        }
        float scale = Math.min(1f, 0.4f + t * 3);
        float w = mBitmap.getWidth() * scale, h = mBitmap.getHeight() * scale;
        float x = width / 2f + (float) Math.sin(t * Math.PI * 2) * mSway * width / 4 - w / 2;
        float y = (height - h) * (1 - t);
        paint.setAlpha((int) (255 * (1 - t)));
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        canvas.restore();
        return true;
    }

    void onFinish() {
    }
}

// Small replacement for com.wang.avi: a loading indicator drawn in one colour, from a fraction
// (0 to 1) of its looping animation.
package com.wang.avi;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class Indicator extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mFraction;

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    void setFraction(float fraction) {
        mFraction = fraction;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, mPaint, mFraction);
    }

    /** Draws the indicator within getBounds() at this point of the animation. */
    protected abstract void draw(Canvas canvas, Paint paint, float fraction);

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

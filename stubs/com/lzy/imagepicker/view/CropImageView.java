// Small replacement for com.lzy.imagepicker.view.CropImageView: a picture that a drag moves and
// two fingers zoom under a fixed focus frame (a rectangle or a circle of the focus size, made
// smaller to fit the view), cropped to what the frame covers.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class CropImageView extends View {
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final RectF mFocus = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private Bitmap mBitmap;
    private Style mStyle = Style.RECTANGLE;
    private int mFocusWidth = 250, mFocusHeight = 250;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFocusCovered();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepFocusCovered();
                return true;
            }
        });
    }

    public void setFocusStyle(Style style) {
        mStyle = style;
        invalidate();
    }

    public void setFocusWidth(int width) {
        mFocusWidth = width;
        reset();
    }

    public void setFocusHeight(int height) {
        mFocusHeight = height;
        reset();
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        reset();
    }

    /** Centres the frame and the picture, the picture just covering the frame. */
    private void reset() {
        if (getWidth() == 0 || mFocusWidth <= 0 || mFocusHeight <= 0) {
            return;
        }
        float fit = Math.min(1f, Math.min(getWidth() * 0.9f / mFocusWidth, getHeight() * 0.9f / mFocusHeight));
        float w = mFocusWidth * fit, h = mFocusHeight * fit;
        mFocus.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        if (mBitmap != null) {
            float scale = Math.max(w / mBitmap.getWidth(), h / mBitmap.getHeight());
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate(mFocus.centerX() - mBitmap.getWidth() * scale / 2, mFocus.centerY() - mBitmap.getHeight() * scale / 2);
        }
        invalidate();
    }

    /** Scales up and moves back so that the picture always covers the whole frame. */
    private void keepFocusCovered() {
        if (mBitmap == null) {
            return;
        }
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(image);
        float grow = Math.max(1f, Math.max(mFocus.width() / image.width(), mFocus.height() / image.height()));
        if (grow > 1f) {
            mMatrix.postScale(grow, grow, mFocus.centerX(), mFocus.centerY());
            image.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(image);
        }
        float dx = image.left > mFocus.left ? mFocus.left - image.left : image.right < mFocus.right ? mFocus.right - image.right : 0;
        float dy = image.top > mFocus.top ? mFocus.top - image.top : image.bottom < mFocus.bottom ? mFocus.bottom - image.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    /** What the frame covers, at the picture's resolution; a circle frame gives a round picture unless saveRectangle. */
    public Bitmap getCropBitmap(boolean saveRectangle) {
        if (mBitmap == null || mFocus.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF source = new RectF(mFocus);
        inverse.mapRect(source);
        int x = Math.max(0, Math.round(source.left)), y = Math.max(0, Math.round(source.top));
        int w = Math.max(1, Math.min(mBitmap.getWidth() - x, Math.round(source.width())));
        int h = Math.max(1, Math.min(mBitmap.getHeight() - y, Math.round(source.height())));
        Bitmap cropped = Bitmap.createBitmap(mBitmap, x, y, w, h);
        if (mStyle != Style.CIRCLE || saveRectangle) {
            return cropped;
        }
        Bitmap round = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, w, h), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return round;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        }
        Path outside = new Path();
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mStyle == Style.CIRCLE) {
            outside.addOval(mFocus, Path.Direction.CCW);
        } else {
            outside.addRect(mFocus, Path.Direction.CCW);
        }
        Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
        shade.setColor(0xAA000000);
        canvas.drawPath(outside, shade);
        shade.setStyle(Paint.Style.STROKE);
        shade.setColor(Color.WHITE);
        if (mStyle == Style.CIRCLE) {
            canvas.drawOval(mFocus, shade);
        } else {
            canvas.drawRect(mFocus, shade);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }
}

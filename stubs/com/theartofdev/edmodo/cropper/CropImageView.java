// Small replacement for com.theartofdev.edmodo.cropper.CropImageView: shows a picture fitted in,
// with a crop window over it that a drag moves and a drag at a corner resizes (keeping the aspect
// ratio when one is set), and crops the picture to that window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    /** Where the picture is drawn, and the crop window, in view pixels. */
    private final RectF mImageRect = new RectF();
    private final RectF mWindow = new RectF();
    private final float mTouchRadius;
    private Bitmap mBitmap;
    private Guidelines mGuidelines = Guidelines.ON_TOUCH;
    private int mAspectX, mAspectY;
    private int mCorner = -1;
    private boolean mTouching;
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchRadius = 24 * context.getResources().getDisplayMetrics().density;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        resetWindow();
    }

    public void setGuidelines(Guidelines guidelines) {
        mGuidelines = guidelines;
        invalidate();
    }

    /** Fixes the window at this width to height; 0 leaves it free. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        mAspectX = aspectRatioX;
        mAspectY = aspectRatioY;
        resetWindow();
    }

    private boolean fixedRatio() {
        return mAspectX > 0 && mAspectY > 0;
    }

    private void resetWindow() {
        if (mBitmap == null || getWidth() == 0) {
            return;
        }
        mMatrix.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mImageRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(mImageRect);
        float w = mImageRect.width() * 0.8f, h = mImageRect.height() * 0.8f;
        if (fixedRatio()) {
            float ratio = (float) mAspectX / mAspectY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        mWindow.set(mImageRect.centerX() - w / 2, mImageRect.centerY() - h / 2, mImageRect.centerX() + w / 2, mImageRect.centerY() + h / 2);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetWindow();
    }

    /** The part of the picture under the crop window, at the picture's own resolution. */
    public Bitmap getCroppedImage() {
        if (mBitmap == null || mImageRect.isEmpty()) {
            return null;
        }
        float scale = mBitmap.getWidth() / mImageRect.width();
        int x = Math.max(0, Math.round((mWindow.left - mImageRect.left) * scale));
        int y = Math.max(0, Math.round((mWindow.top - mImageRect.top) * scale));
        int w = Math.max(1, Math.min(mBitmap.getWidth() - x, Math.round(mWindow.width() * scale)));
        int h = Math.max(1, Math.min(mBitmap.getHeight() - y, Math.round(mWindow.height() * scale)));
        return Bitmap.createBitmap(mBitmap, x, y, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mWindow.top, mPaint);
        canvas.drawRect(mImageRect.left, mWindow.bottom, mImageRect.right, mImageRect.bottom, mPaint);
        canvas.drawRect(mImageRect.left, mWindow.top, mWindow.left, mWindow.bottom, mPaint);
        canvas.drawRect(mWindow.right, mWindow.top, mImageRect.right, mWindow.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(3);
        canvas.drawRect(mWindow, mPaint);
        if (mGuidelines == Guidelines.ON || (mGuidelines == Guidelines.ON_TOUCH && mTouching)) {
            mPaint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                float x = mWindow.left + mWindow.width() * i / 3, y = mWindow.top + mWindow.height() * i / 3;
                canvas.drawLine(x, mWindow.top, x, mWindow.bottom, mPaint);
                canvas.drawLine(mWindow.left, y, mWindow.right, y, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                mCorner = -1;
                float[][] corners = {{mWindow.left, mWindow.top}, {mWindow.right, mWindow.top},
                        {mWindow.left, mWindow.bottom}, {mWindow.right, mWindow.bottom}};
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) < mTouchRadius) {
                        mCorner = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCorner >= 0) {
                    resizeTo(x, y);
                } else {
                    moveBy(x - mLastX, y - mLastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                break;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    private void moveBy(float dx, float dy) {
        dx = Math.max(mImageRect.left - mWindow.left, Math.min(mImageRect.right - mWindow.right, dx));
        dy = Math.max(mImageRect.top - mWindow.top, Math.min(mImageRect.bottom - mWindow.bottom, dy));
        mWindow.offset(dx, dy);
    }

    /** Moves the held corner to the point; the opposite corner stays. */
    private void resizeTo(float x, float y) {
        boolean left = mCorner == 0 || mCorner == 2, top = mCorner == 0 || mCorner == 1;
        float fixedX = left ? mWindow.right : mWindow.left, fixedY = top ? mWindow.bottom : mWindow.top;
        x = Math.max(mImageRect.left, Math.min(mImageRect.right, x));
        y = Math.max(mImageRect.top, Math.min(mImageRect.bottom, y));
        float min = mTouchRadius * 2;
        float w = Math.max(min, Math.abs(x - fixedX)), h = Math.max(min, Math.abs(y - fixedY));
        if (fixedRatio()) {
            float ratio = (float) mAspectX / mAspectY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float l = left ? fixedX - w : fixedX, t = top ? fixedY - h : fixedY;
        if (l < mImageRect.left || t < mImageRect.top || l + w > mImageRect.right || t + h > mImageRect.bottom) {
            return;
        }
        mWindow.set(l, t, l + w, t + h);
    }
}

// Small replacement for com.wang.avi.AVLoadingIndicatorView: draws its Indicator (eight fading
// balls unless one is set) looping while it is shown.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.wang.avi.indicators.BallSpinFadeLoaderIndicator;

public class AVLoadingIndicatorView extends View {
    private Indicator mIndicator;
    private int mIndicatorColor = Color.WHITE;
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private boolean mShown = true;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mIndicator.setFraction((float) animation.getAnimatedValue());
            invalidate();
        });
        setIndicator(new BallSpinFadeLoaderIndicator());
    }

    public void setIndicator(Indicator indicator) {
        mIndicator = indicator;
        mIndicator.setColor(mIndicatorColor);
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        mIndicator.setColor(color);
        invalidate();
    }

    /** Fades the indicator in and starts it. */
    public void smoothToShow() {
        mShown = true;
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(200).start();
    }

    /** Fades the indicator out, then hides it. */
    public void smoothToHide() {
        mShown = false;
        animate().alpha(0f).setDuration(200).withEndAction(() -> {
            if (!mShown) {
                setVisibility(GONE);
            }
        }).start();
    }

    private void updateAnimation() {
        if (mAnimator == null) {
            return;
        }
        boolean running = isAttachedToWindow() && getVisibility() == VISIBLE;
        if (running && !mAnimator.isStarted()) {
            mAnimator.start();
        } else if (!running) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this) {
            updateAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mIndicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        mIndicator.draw(canvas);
    }
}

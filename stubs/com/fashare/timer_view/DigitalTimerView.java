// Small replacement for com.fashare.timer_view.DigitalTimerView: a countdown shown as hours,
// minutes and seconds, each in a view inflated from the sub-time layout with a suffix view
// between them; the ViewUpdater writes the digits into them once a second.
package com.fashare.timer_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Locale;

public class DigitalTimerView extends LinearLayout implements ITimer {
    private static final int UNITS = 3;
    private final View[] mSubTimeViews = new View[UNITS];
    private int mSubTimeLayout, mSuffixLayout;
    private ViewGroup.LayoutParams mSubTimeParams, mSuffixParams;
    private ViewUpdater mViewUpdater;
    private OnCountTimeListener mListener;
    private long mEndTime;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
            show(left);
            if (left == 0) {
                mRunning = false;
                if (mListener != null) {
                    mListener.onEnd();
                }
                return;
            }
            if (mListener != null) {
                mListener.countTime(left);
            }
            postDelayed(this, Math.min(1000, left % 1000 == 0 ? 1000 : left % 1000));
        }
    };

    public DigitalTimerView(Context context) {
        this(context, null);
    }

    public DigitalTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public DigitalTimerView setSubTimeView(int layoutRes, ViewGroup.LayoutParams params) {
        mSubTimeLayout = layoutRes;
        mSubTimeParams = params;
        build();
        return this;
    }

    public DigitalTimerView setSuffixView(int layoutRes, ViewGroup.LayoutParams params) {
        mSuffixLayout = layoutRes;
        mSuffixParams = params;
        build();
        return this;
    }

    public DigitalTimerView setViewUpdater(ViewUpdater viewUpdater) {
        mViewUpdater = viewUpdater;
        build();
        return this;
    }

    private void build() {
        removeAllViews();
        if (mSubTimeLayout == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < UNITS; i++) {
            if (i > 0 && mSuffixLayout != 0) {
                View suffix = inflater.inflate(mSuffixLayout, this, false);
                addView(suffix, mSuffixParams != null ? mSuffixParams : suffix.getLayoutParams());
                if (mViewUpdater != null) {
                    mViewUpdater.initSuffix(suffix, i);
                }
            }
            View subTime = inflater.inflate(mSubTimeLayout, this, false);
            addView(subTime, mSubTimeParams != null ? mSubTimeParams : subTime.getLayoutParams());
            mSubTimeViews[i] = subTime;
        }
        show(mRunning ? Math.max(0, mEndTime - SystemClock.elapsedRealtime()) : 0);
    }

    private void show(long millis) {
        long seconds = (millis + 999) / 1000;
        long[] units = {seconds / 3600, seconds / 60 % 60, seconds % 60};
        for (int i = 0; i < UNITS; i++) {
            if (mSubTimeViews[i] != null && mViewUpdater != null) {
                mViewUpdater.updateShow(mSubTimeViews[i], i, String.format(Locale.US, "%02d", units[i]));
            }
        }
    }

    @Override
    public void start(long millis) {
        removeCallbacks(mTick);
        mEndTime = SystemClock.elapsedRealtime() + millis;
        mRunning = true;
        mTick.run();
    }

    @Override
    public void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    @Override
    public void setOnCountTimeListener(OnCountTimeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    /** Writes the time into the inflated views. */
    public interface ViewUpdater {
        void initSuffix(View suffixView, int suffixViewId);

        void updateShow(View subTimeView, int subTimeViewId, String showTime);
    }
}

// Small replacement for com.lcodecore.tkrefreshlayout.header.SinaRefreshView: a header with a
// text that follows the pull ("pull" / "release" / "refreshing") and a spinner while refreshing.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class SinaRefreshView extends LinearLayout implements IHeaderView {
    private final ProgressBar mProgress;
    private final TextView mText;
    private static final String pullDownStr = "下拉刷新";
    private static final String releaseRefreshStr = "释放刷新";
    private static final String refreshingStr = "正在刷新";

    public SinaRefreshView(Context context) {
        this(context, null);
    }

    public SinaRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(GONE);
        addView(mProgress);
        mText = new TextView(context);
        mText.setPadding(16, 0, 0, 0);
        addView(mText);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        mText.setText(fraction < 1f ? pullDownStr : releaseRefreshStr);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        if (fraction < 1f) {
            mText.setText(pullDownStr);
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        mText.setText(refreshingStr);
        mProgress.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        mProgress.setVisibility(GONE);
        mText.setText(pullDownStr);
    }
}

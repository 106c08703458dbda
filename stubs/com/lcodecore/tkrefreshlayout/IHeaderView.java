// Small replacement for com.lcodecore.tkrefreshlayout (TwinklingRefreshLayout): the header
// contract that the refresh layout drives while pulling down and refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** Pulling down by fraction of the header height (may pass 1). */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** Released before or after refreshing, going back by fraction. */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    /** Refreshing is over: the header calls back when it may be hidden. */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();

    interface OnAnimEndListener {
        void onAnimEnd();
    }
}

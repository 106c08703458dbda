// Small replacement for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout: pull down past the
// header height to refresh, pull up past the footer height to load more, both reported through
// the RefreshListenerAdapter; finishRefreshing/finishLoadmore take the header or footer back.
// Fling over-scroll bounces are not drawn.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class TwinklingRefreshLayout extends FrameLayout {
    private static String sDefaultHeader = ProgressLayout.class.getName();
    private static String sDefaultFooter = LoadingView.class.getName();

    private final FrameLayout mHeadLayout;
    private final FrameLayout mBottomLayout;
    private IHeaderView mHeaderView;
    private IBottomView mBottomView;
    private View mTargetView;
    private RefreshListenerAdapter mListener;

    private final float mHeadHeight, mMaxHeadHeight, mBottomHeight, mMaxBottomHeight;
    private final int mTouchSlop;
    private boolean enableRefresh = true, enableLoadmore = true, autoLoadMore, floatRefresh;
    private boolean enableOverScroll = true, overScrollTopShow = true, overScrollBottomShow = true;
    private boolean pureScrollMode;
    private boolean isRefreshing, isLoadingMore;

    /** Current pull: above 0 the header shows, below 0 the footer shows. */
    private float mOffset;
    private float mTouchStartY;
    private int mDragDirection;
    private ValueAnimator mAnimator;

    private final ViewTreeObserver.OnScrollChangedListener mAutoLoadListener = () -> {
        if (autoLoadMore && enableLoadmore && !pureScrollMode && !isRefreshing && !isLoadingMore
                && mOffset == 0 && !canScroll(getTargetView(), 1) && canScroll(getTargetView(), -1)) {
            startLoadMore();
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Heights are fixed at 60dp and 120dp, and the attrs are only passed to the superclass: unlike
     * TwinklingRefreshLayout, none of its tr_ XML attributes are read, so every setting comes from
     * the setters.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeadHeight = DensityUtil.dp2px(context, 60);
        mMaxHeadHeight = DensityUtil.dp2px(context, 120);
        mBottomHeight = DensityUtil.dp2px(context, 60);
        mMaxBottomHeight = DensityUtil.dp2px(context, 120);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeadLayout = new FrameLayout(context);
        addView(mHeadLayout, new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeadHeight, Gravity.TOP));
        mBottomLayout = new FrameLayout(context);
        addView(mBottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, (int) mBottomHeight, Gravity.BOTTOM));
        setHeaderView((IHeaderView) create(context, sDefaultHeader));
        setBottomView((IBottomView) create(context, sDefaultFooter));
        applyOffset(0);
    }

    /** Header class (with a Context constructor) that every layout made later starts with. */
    public static void setDefaultHeader(String className) {
        sDefaultHeader = className;
    }

    /** Footer class (with a Context constructor) that every layout made later starts with. */
    public static void setDefaultFooter(String className) {
        sDefaultFooter = className;
    }

    private static Object create(Context context, String className) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create refresh view " + className, e);
        }
    }

    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        mHeadLayout.removeAllViews();
        mHeadLayout.addView(headerView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHeaderView = headerView;
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottomView == null) {
            return;
        }
        mBottomLayout.removeAllViews();
        View view = bottomView.getView();
        ViewGroup.LayoutParams given = view.getLayoutParams();
        LayoutParams lp = given instanceof LayoutParams ? (LayoutParams) given
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mBottomLayout.addView(view, lp);
        mBottomView = bottomView;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        mListener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /** Loads more by itself once the content is scrolled to its end. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** The header floats over the content instead of pushing it down. */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    /**
     * This stub stores the flag but never reads it, so it changes nothing here; in
     * TwinklingRefreshLayout it turns the bounce after a fling on or off.
     */
    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    /**
     * This stub stores the flag but never reads it; in TwinklingRefreshLayout it decides whether
     * the header shows during a fling over-scroll.
     */
    public void setOverScrollRefreshShow(boolean show) {
        this.overScrollTopShow = show;
    }

    /**
     * This stub stores the flag but never reads it; in TwinklingRefreshLayout it decides whether
     * the footer shows during a fling over-scroll.
     */
    public void setOverScrollBottomShow(boolean show) {
        this.overScrollBottomShow = show;
    }

    /** The content can be pulled both ways and springs back, without refreshing or loading. */
    public void setPureScrollModeOn() {
        pureScrollMode = true;
        mHeadLayout.setVisibility(GONE);
        mBottomLayout.setVisibility(GONE);
    }

    /** The view whose scroll position decides whether a pull may start (default: the content). */
    public void setTargetView(View targetView) {
        mTargetView = targetView;
    }

    public void startRefresh() {
        if (isRefreshing || isLoadingMore) {
            return;
        }
        isRefreshing = true;
        // The listener hears of it once the header is in place: screens start a refresh while
        // their views are still being built, before the bindings have set the listener.
        animateTo(mHeadHeight, () -> {
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        });
        mHeaderView.startAnim(mMaxHeadHeight, mHeadHeight);
    }

    public void startLoadMore() {
        if (isRefreshing || isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        animateTo(-mBottomHeight, null);
        mBottomView.startAnim(mMaxBottomHeight, mBottomHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (!isRefreshing) {
            return;
        }
        mHeaderView.onFinish(() -> animateTo(0, () -> {
            isRefreshing = false;
            mHeaderView.reset();
            if (mListener != null) {
                mListener.onFinishRefresh();
            }
        }));
    }

    public void finishLoadmore() {
        if (!isLoadingMore) {
            return;
        }
        mBottomView.onFinish();
        animateTo(0, () -> {
            isLoadingMore = false;
            mBottomView.reset();
            if (mListener != null) {
                mListener.onFinishLoadMore();
            }
        });
    }

    private View getTargetView() {
        return mTargetView != null ? mTargetView : getContentView();
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeadLayout && child != mBottomLayout) {
                return child;
            }
        }
        return null;
    }

    /** Whether the view, or a shown view inside it, can still scroll in that direction. */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canPull(int direction) {
        if (isRefreshing || isLoadingMore || !isEnabled()) {
            return false;
        }
        if (direction > 0 && !(enableRefresh || pureScrollMode)) {
            return false;
        }
        if (direction < 0 && !(enableLoadmore || pureScrollMode)) {
            return false;
        }
        return !canScroll(getTargetView(), -direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchStartY;
                if (dy > mTouchSlop && canPull(1)) {
                    mDragDirection = 1;
                } else if (dy < -mTouchSlop && canPull(-1)) {
                    mDragDirection = -1;
                }
                if (mDragDirection != 0) {
                    mTouchStartY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchStartY;
                if (mDragDirection == 0) {
                    mDragDirection = dy > 0 && canPull(1) ? 1 : dy < 0 && canPull(-1) ? -1 : 0;
                }
                if (mDragDirection > 0) {
                    float offset = Math.max(0, Math.min(mMaxHeadHeight, dy / 2));
                    applyOffset(offset);
                    mHeaderView.onPullingDown(offset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                    if (mListener != null) {
                        mListener.onPullingDown(this, offset / mHeadHeight);
                    }
                } else if (mDragDirection < 0) {
                    float offset = Math.max(0, Math.min(mMaxBottomHeight, -dy / 2));
                    applyOffset(-offset);
                    mBottomView.onPullingUp(offset / mBottomHeight, mMaxBottomHeight, mBottomHeight);
                    if (mListener != null) {
                        mListener.onPullingUp(this, offset / mBottomHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRelease();
                mDragDirection = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void onRelease() {
        if (mOffset > 0) {
            if (!pureScrollMode && enableRefresh && mOffset >= mHeadHeight) {
                startRefresh();
            } else {
                animateTo(0, () -> mHeaderView.reset());
            }
        } else if (mOffset < 0) {
            if (!pureScrollMode && enableLoadmore && -mOffset >= mBottomHeight) {
                startLoadMore();
            } else {
                animateTo(0, () -> mBottomView.reset());
            }
        }
    }

    /** Moves the pull to the given offset; going towards 0 reports the releasing fractions. */
    private void animateTo(float target, Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(Math.min(300, 100 + (long) Math.abs(mOffset - target)));
        final boolean releasing = Math.abs(target) < Math.abs(mOffset);
        final boolean down = mOffset > 0 || target > 0;
        mAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            applyOffset(value);
            if (!releasing) {
                return;
            }
            if (down) {
                float fraction = value / mHeadHeight;
                mHeaderView.onPullReleasing(fraction, mMaxHeadHeight, mHeadHeight);
                if (mListener != null) {
                    mListener.onPullDownReleasing(this, fraction);
                }
            } else {
                float fraction = -value / mBottomHeight;
                mBottomView.onPullReleasing(fraction, mMaxBottomHeight, mBottomHeight);
                if (mListener != null) {
                    mListener.onPullUpReleasing(this, fraction);
                }
            }
        });
        if (end != null) {
            mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(android.animation.Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (!cancelled) {
                        end.run();
                    }
                }
            });
        }
        mAnimator.start();
    }

    private void applyOffset(float offset) {
        mOffset = offset;
        mHeadLayout.setTranslationY(Math.max(0, offset) - mHeadHeight);
        mBottomLayout.setTranslationY(mBottomHeight + Math.min(0, offset));
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset > 0 && floatRefresh ? 0 : offset);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeadLayout.bringToFront();
        mBottomLayout.bringToFront();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mAutoLoadListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mAutoLoadListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}

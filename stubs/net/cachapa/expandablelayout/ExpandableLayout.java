// Small replacement for net.cachapa.expandablelayout.ExpandableLayout: a layout that shows its
// content by growing from no height to its full height, and hides it the other way (starts
// collapsed).
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private float mExpansion;
    /** Where the layout is, or is going: 1 expanded, 0 collapsed. */
    private float mTarget;
    private ValueAnimator mAnimator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    /**
     * The library reads el_expanded and el_duration from XML; this stub ignores them and starts
     * collapsed.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return mTarget == 1f;
    }

    public void expand() {
        animateTo(1f);
    }

    public void collapse() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mTarget = target;
        mAnimator = ValueAnimator.ofFloat(mExpansion, target);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(animation -> {
            mExpansion = (float) animation.getAnimatedValue();
            requestLayout();
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * mExpansion));
    }
}

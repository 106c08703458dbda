package tv.torridex.pclass.ui.activity.play.tool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Tells when a bar over a list should go and come back: scrolling down by more than a small
 * distance calls onHide, scrolling up calls onShow, once per change. hide and show slide a view
 * out of and back into the bottom edge.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    private static final int HIDE_THRESHOLD = 20;

    private int mScrolledDistance = 0;
    private boolean mControlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The check runs before this call's dy is added, so the switch happens on the event after
        // the sum passes 20. For example, dy 15 then 10 gives 25, and onHide fires on the third
        // event.
        if (mScrolledDistance > HIDE_THRESHOLD && mControlsVisible) {
            onHide();
            mControlsVisible = false;
            mScrolledDistance = 0;
        } else if (mScrolledDistance < -HIDE_THRESHOLD && !mControlsVisible) {
            onShow();
            mControlsVisible = true;
            mScrolledDistance = 0;
        }
        // Only movement toward the pending change is summed: down while shown, up while hidden.
        // Scrolling the other way neither subtracts nor resets the sum.
        if ((mControlsVisible && dy > 0) || (!mControlsVisible && dy < 0)) {
            mScrolledDistance += dy;
        }
    }

    /**
     * Sets whether the bar counts as shown, after the caller showed or hid it itself.
     */
    public void setControlsVisible(boolean visible) {
        mControlsVisible = visible;
        mScrolledDistance = 0;
    }

    /**
     * Slides the view down out of sight.
     */
    public void hide(View view) {
        int bottomMargin = 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) params).bottomMargin;
        }
        // The view moves by its height plus its bottom margin, so the margin leaves no strip
        // showing.
        view.animate().translationY(view.getHeight() + bottomMargin)
                .setInterpolator(new AccelerateInterpolator(2)).start();
    }

    /**
     * Slides the view back into place.
     */
    public void show(View view) {
        view.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    public abstract void onHide();

    public abstract void onShow();
}

package tv.torridex.pclass.ui.widget.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager whose swiping can be switched off. With paging disabled, swipes neither turn the page
 * nor are taken from the page's own views; setCurrentItem still turns it.
 */
public class PageDiyViewPager extends BaseViewPager {

    private boolean mPagingEnabled = true;

    public PageDiyViewPager(Context context) {
        super(context);
    }

    public PageDiyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        // Takes effect from the next touch event; a page turn already under way is not stopped.
        this.mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled the super call is skipped, so no drag starts and the touch goes on to the
        // page's own views.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so it goes back up to the parent.
        return mPagingEnabled && super.onTouchEvent(ev);
    }
}

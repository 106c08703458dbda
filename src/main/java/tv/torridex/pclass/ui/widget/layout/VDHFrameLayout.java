package tv.torridex.pclass.ui.widget.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * FrameLayout whose children the user can drag around with a finger (through a ViewDragHelper),
 * used for the floating camera preview. A child stays inside the layout's bounds and keeps the
 * place it was dropped at across later layout passes.
 */
public class VDHFrameLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    private final Map<View, Point> mDropped = new HashMap<>();

    public VDHFrameLayout(Context context) {
        this(context, null);
    }

    public VDHFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VDHFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Hidden or gone children are never picked up by a drag.
                return child.getVisibility() == VISIBLE;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The left edge stays between the left padding and the point where the child's
                // right edge meets the right padding.
                return Math.max(getPaddingLeft(),
                        Math.min(left, getWidth() - getPaddingRight() - child.getWidth()));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return Math.max(getPaddingTop(),
                        Math.min(top, getHeight() - getPaddingBottom() - child.getHeight()));
            }

            // A non-zero range lets the helper start a drag even on a child that consumes clicks;
            // a range of 0 blocks dragging on that axis.
            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth() - child.getWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getHeight() - child.getHeight();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // The drop point is kept per child so that onLayout can put it back.
                mDropped.put(releasedChild, new Point(releasedChild.getLeft(), releasedChild.getTop()));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper intercepts only once it sees a drag, so taps on a child's own buttons still
        // reach the child.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch beside every child is not taken, so it reaches the views underneath.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && mDragHelper.findTopChildUnder((int) event.getX(), (int) event.getY()) == null) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // FrameLayout puts every child back at its gravity; dropped children go where they were
        // left.
        for (Map.Entry<View, Point> entry : mDropped.entrySet()) {
            View child = entry.getKey();
            // A child that has been removed keeps its entry but is not moved.
            if (child.getParent() == this) {
                // The offsets are relative, so the difference to the saved point is applied.
                child.offsetLeftAndRight(entry.getValue().x - child.getLeft());
                child.offsetTopAndBottom(entry.getValue().y - child.getTop());
            }
        }
    }
}

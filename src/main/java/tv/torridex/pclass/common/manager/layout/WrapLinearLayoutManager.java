/*
 * Measures a RecyclerView to wrap its content instead of taking the size it is offered. A vertical
 * list sums every item's measured height and keeps the offered width. A horizontal list sums item
 * widths and takes the tallest item, with each capped at the offered size. With no items it falls
 * back to the default measurement.
 */
package tv.torridex.pclass.common.manager.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class WrapLinearLayoutManager extends LinearLayoutManager {
    
    public WrapLinearLayoutManager(Context context) {
        super(context);
    }
    
    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int fixedWidth;
        int fixedHeight;
        // Counts adapter items from the state rather than the attached children, so every item is
        // measured, including ones off screen.
        int childCount = state.getItemCount();
        if (childCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        } else {
            int recyclerHeight = 0;
            int recyclerWidth = 0;
            if (1 == getOrientation()) {  //LinearLayoutManager.VERTICAL
                for (int i = childCount - 1; i >= 0; i--) {
                    // getViewForPosition supplies a bound view for each position on every measure
                    // pass, so the cost grows with the item count.
                    View view = recycler.getViewForPosition(i);
                    if (null != view) {
                        measureChild(view, 0, 0);
                        recyclerHeight += view.getMeasuredHeight();
                    }
                }
                fixedWidth = View.MeasureSpec.getSize(widthSpec);
                // The summed height is not clamped to the offered height.
                fixedHeight = recyclerHeight;
            } else {   //LinearLayoutManager.HORIZONTAL
                int contentHeight = 0;
                for (int i = childCount - 1; i >= 0; i--) {
                    View view = recycler.getViewForPosition(i);
                    if (null != view) {
                        measureChild(view, 0, 0);
                        recyclerWidth += view.getMeasuredWidth();
                        contentHeight = contentHeight < view.getMeasuredHeight() ?
                            view.getMeasuredHeight() : contentHeight;
                    }
                }
                if (recyclerWidth > View.MeasureSpec.getSize(widthSpec)) {
                    recyclerWidth = View.MeasureSpec.getSize(widthSpec);
                }
                // An offered height of 500 and a tallest item of 120 give 120; a tallest item of
                // 0, or of 500 or more, falls back to 500.
                if (contentHeight == 0 || contentHeight >= View.MeasureSpec.getSize(heightSpec)) {
                    recyclerHeight = View.MeasureSpec.getSize(heightSpec);
                } else {
                    recyclerHeight = contentHeight;
                }
                fixedWidth = recyclerWidth;
                fixedHeight = recyclerHeight;
            }
        }
        setMeasuredDimension(fixedWidth, fixedHeight);
        
    }
    
}

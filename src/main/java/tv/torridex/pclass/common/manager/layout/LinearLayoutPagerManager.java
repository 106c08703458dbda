/*
 * Lays out a RecyclerView so that a fixed number of items fill its width or height, depending on
 * orientation. Every layout params object it creates passes through setProperItemSize, which sizes
 * it to one page slot minus a margin on each end. checkLayoutParams rejects params whose size no
 * longer matches that slot.
 */
package tv.torridex.pclass.common.manager.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import tv.torridex.pclass.R;

/**
 * 用于RecyclerView的分页功能
 * 
 */
public class LinearLayoutPagerManager extends LinearLayoutManager {
    
    private final Context mContext;

    /** 每页展示的单列/多列的数量 */
    private int mItemsPerPage;

    /** 添加四边到RecyclerView的距离 */
    private int mTopMargin;
    private int mBottomMargin;
    private int mLeftMargin;
    private int mRightMargin;
    
    public int getItemsPerPage() {
        return mItemsPerPage;
    }
    
    public LinearLayoutPagerManager(Context context, int itemsPerPage) {
        this(context, VERTICAL, false, itemsPerPage);
    }

    public LinearLayoutPagerManager(Context context, int orientation, boolean isReverse, int itemsPerPage) {
        super(context, orientation, isReverse);
        mContext = context;
        mItemsPerPage = itemsPerPage;
        // All four margins read the same dp_10 dimension in pixels, so each side gets the same
        // gap.
        mTopMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
        mBottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
        mLeftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public boolean checkLayoutParams(android.support.v7.widget.RecyclerView.LayoutParams lp) {
        if (getOrientation() == HORIZONTAL) { // 由左到右的布局走这个方法
            // A mismatch, such as after the RecyclerView changes size, makes it build new params
            // through generateLayoutParams, which resizes the item.
            return super.checkLayoutParams(lp) && lp.width == getItemSize() - mLeftMargin - mRightMargin;
        }
        return super.checkLayoutParams(lp) && lp.height == getItemSize() - mTopMargin - mBottomMargin;
    }

    @Override
    public android.support.v7.widget.RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return setProperItemSize(super.generateDefaultLayoutParams());
    }

    @Override
    public android.support.v7.widget.RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return setProperItemSize(super.generateLayoutParams(lp));
    }

    /** 设置Item的宽/高度 */
    private RecyclerView.LayoutParams setProperItemSize(RecyclerView.LayoutParams lp) {
        int itemSize = getItemSize();
        if (getOrientation() == HORIZONTAL) {
            // The margins come out of the slot, so the item plus its margins spans exactly one
            // slot: a width of 1080, three items per page and dp_10 at 20 px give a width of 320
            // plus 20 on each side.
            lp.width = itemSize - mLeftMargin - mRightMargin;
            lp.leftMargin = mLeftMargin;
            lp.rightMargin = mRightMargin;
        } else {
            lp.height = itemSize - mTopMargin - mBottomMargin;
            lp.topMargin = mTopMargin;
            lp.bottomMargin = mBottomMargin;
        }
        return lp;
    }

    /** Item的宽/高度 */
    private int getItemSize() {
        // Divides as a float and then rounds, so 1000 px over three items gives 333; the
        // orientation decides whether width or height is split.
        return Math.round((getOrientation() == HORIZONTAL ? getWidth() : getHeight()) / (float) mItemsPerPage);
    }
    
}

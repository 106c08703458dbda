package tv.torridex.pclass.common.util.decoration;

import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal spacing for a grid of spanCount columns. With includeEdge the outer edges get the same
 * spacing as the gaps; without it only the gaps between cells are spaced. Every column keeps the
 * same width either way.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    @DimenRes
    private final int mSpacingRes;
    private final boolean mIncludeEdge;

    public GridSpacingItemDecoration(int spanCount, @DimenRes int spacingRes, boolean includeEdge) {
        this.mSpanCount = spanCount;
        this.mSpacingRes = spacingRes;
        this.mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position and keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Resolved on each call, so it follows the current resources.
        int spacing = parent.getResources().getDimensionPixelSize(mSpacingRes);
        // Assumes each item takes one cell, filled row by row; wider items would shift the
        // columns.
        int column = position % mSpanCount;
        // Each column gives up the same total width: for 2 columns with edges and spacing 8,
        // column 0 gets left 8 / right 4 and column 1 left 4 / right 8.
        if (mIncludeEdge) {
            outRect.left = spacing - column * spacing / mSpanCount;
            outRect.right = (column + 1) * spacing / mSpanCount;
            // Only the first row gets top spacing; each row's bottom spacing provides the gap to
            // the next.
            if (position < mSpanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / mSpanCount;
            // Without edges, 2 columns and spacing 8: column 0 gets left 0 / right 4, column 1
            // left 4 / right 0.
            outRect.right = spacing - (column + 1) * spacing / mSpanCount;
            // Rows after the first take the row gap as top spacing; nothing goes below the last
            // row.
            if (position >= mSpanCount) {
                outRect.top = spacing;
            }
        }
    }
}

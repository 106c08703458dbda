package tv.torridex.pclass.common.util.decoration;

import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given dimension above every row of a vertical list except the first, so
 * the list background shows between the rows.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @DimenRes
    private final int mSpaceRes;

    public SpaceItemDecoration(@DimenRes int spaceRes) {
        this.mSpaceRes = spaceRes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 and NO_POSITION (-1) both get no gap, so the first row sits flush at the top.
        if (parent.getChildAdapterPosition(view) > 0) {
            // Resolved on every call, so it follows the current resources.
            outRect.top = parent.getResources().getDimensionPixelSize(mSpaceRes);
        }
    }
}

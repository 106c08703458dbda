package tv.torridex.pclass.common.util.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the items of a linear list, horizontal or vertical: the given dimension goes before the
 * first item, between the items and after the last one.
 */
public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;

    public ListSpacingDecoration(Context context, @DimenRes int spacingRes) {
        // Resolved once here; a change of resources needs a new decoration.
        this.mSpacing = context.getResources().getDimensionPixelSize(spacingRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager, including a vertical one, is spaced as a vertical list. A
        // horizontal GridLayoutManager counts as horizontal, since it extends LinearLayoutManager.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // Only the first item gets leading space; the others are spaced by the item before
            // them.
            outRect.left = position == 0 ? mSpacing : 0;
            // Each gap is the right edge of the item before it, so it counts once.
            outRect.right = mSpacing;
        } else {
            outRect.top = position == 0 ? mSpacing : 0;
            // Same rule as the horizontal case: the gap is the bottom of the item above.
            outRect.bottom = mSpacing;
        }
    }
}

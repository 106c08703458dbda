package tv.torridex.pclass.common.util.decoration;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Draws a divider between the rows of a linear list. The orientation is 0 for horizontal and 1
 * for vertical lists; the divider comes from the theme's listDivider until setDrawable replaces
 * it.
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, int orientation) {
        // DividerItemDecoration rejects any orientation other than 0 or 1 with an exception.
        super(context, orientation);
    }
}

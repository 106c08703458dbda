// Small replacement for com.lcodecore.tkrefreshlayout.utils.ScrollingUtil: whether a list is at
// its top.
package com.lcodecore.tkrefreshlayout.utils;

import android.view.View;

public class ScrollingUtil {
    /** True when the list shows its first row from the top, or when it cannot scroll up. */
    public static boolean isRecyclerViewToTop(View recyclerView) {
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }
}

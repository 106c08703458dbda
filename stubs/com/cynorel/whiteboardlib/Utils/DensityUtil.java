// Replacement for the whiteboard library's DensityUtil (com.cynorel.whiteboardlib.Utils, not in
// this repository): dp to pixels.
package com.cynorel.whiteboardlib.Utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

package tv.torridex.pclass.ui.widget.ripple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layout behind the record button on the record screen.
 */
public class RippleBackground extends RelativeLayout {

    public RippleBackground(Context context, AttributeSet attrs) {
        // Only the inflating constructor exists, so this view is made from a layout.
        super(context, attrs);
    }
}

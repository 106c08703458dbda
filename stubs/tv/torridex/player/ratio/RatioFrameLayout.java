// Stand-in for tv.torridex.player.ratio.RatioFrameLayout of the maker's video player library (not
// in this repository): the frame that holds a player or card; the app uses it as a plain frame.
package tv.torridex.player.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RatioFrameLayout extends FrameLayout {

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

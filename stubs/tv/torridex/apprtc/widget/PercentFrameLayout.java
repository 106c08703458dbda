// Stand-in for tv.torridex.apprtc.widget.PercentFrameLayout of the maker's WebRTC call library
// (not in this repository): the frame of a call's local or remote video. No video is rendered,
// so it shows a plain dark placeholder.
package tv.torridex.apprtc.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PercentFrameLayout extends FrameLayout {

    public PercentFrameLayout(Context context) {
        this(context, null);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }
}

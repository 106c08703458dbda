// Stand-in for tv.torridex.recorder.ui.CameraRenderView of the maker's recorder library (not in
// this repository): the camera preview. The camera and its renderer are not rebuilt, so the
// preview is a plain dark grey placeholder.
package tv.torridex.recorder.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraRenderView extends FrameLayout {

    public CameraRenderView(Context context) {
        this(context, null);
    }

    public CameraRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }
}

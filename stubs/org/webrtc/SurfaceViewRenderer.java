// Stand-in for WebRTC's SurfaceViewRenderer (not served here). WebRTC video is not rebuilt and
// there is no camera: the view stays in the layouts and shows no video.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

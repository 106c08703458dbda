// Stand-in for tv.torridex.recorder.ui.CameraRenderView of the maker's recorder library (not in
// this repository): the camera preview. The camera and its renderer are not rebuilt, so the
// preview is a plain dark grey placeholder; it keeps the filter it is given and which camera it
// faces, which switchCamera() changes.
package tv.torridex.recorder.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.torridex.recorder.camera.CameraListener;
import tv.torridex.recorder.configuration.CameraConfiguration;
import tv.torridex.recorder.video.filter.BaseFilter;

public class CameraRenderView extends FrameLayout {

    protected final Handler mMainHandler = new Handler(Looper.getMainLooper());
    protected CameraConfiguration.Facing mFacing = new CameraConfiguration.Builder().build().facing;
    protected CameraListener mCameraListener;
    private BaseFilter mFilter;

    public CameraRenderView(Context context) {
        this(context, null);
    }

    public CameraRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setFilter(BaseFilter filter) {
        mFilter = filter;
    }

    public void switchCamera() {
        mFacing = mFacing == CameraConfiguration.Facing.FRONT
                ? CameraConfiguration.Facing.BACK : CameraConfiguration.Facing.FRONT;
        mMainHandler.post(() -> {
            if (mCameraListener != null) {
                mCameraListener.onCameraChange();
            }
        });
    }
}

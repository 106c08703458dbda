/*
 * Sets up an OpenGL ES 2.0 surface that redraws only on request and logs each surface lifecycle
 * event (created, size changed, destroyed) through a holder callback registered when the view is
 * built.
 */
package tv.torridex.pclass.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import tv.torridex.recorder.utils.LycamplusLog;

public class HelperSurfaceView extends GLSurfaceView {

    /**
     * This callback only logs. It is added next to the callback GLSurfaceView registers for
     * itself, so the GL thread still receives the same surface events.
     */
    private SurfaceHolder.Callback mSurfaceHolderCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            LycamplusLog.d("Lycamplus",
                    "SurfaceView destroy");
        }

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            LycamplusLog.d("Lycamplus",
                    "SurfaceView created");
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w,
                                   int h) {
            LycamplusLog.d("Lycamplus",
                    "SurfaceView width:" + w + " height:" + h);
        }
    };

    public HelperSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HelperSurfaceView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // This must run before setRenderer, because GLSurfaceView rejects a client version change
        // once a renderer is set. Both constructors call init right after super, so the order
        // holds.
        setEGLContextClientVersion(2);
        SurfaceHolder holder = getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(mSurfaceHolderCallback);
    }

    @Override
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        super.setRenderer(renderer);
        // This comes after super.setRenderer because the render mode can only be set once a
        // renderer exists. From then on, frames draw only on requestRender or on surface changes.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
}

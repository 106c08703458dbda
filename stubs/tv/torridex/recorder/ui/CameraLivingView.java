// Stand-in for tv.torridex.recorder.ui.CameraLivingView of the maker's recorder library (not in
// this repository): the camera preview that streams what it shows. Camera, encoders and RTMP are
// not rebuilt: the preview is CameraRenderView's placeholder and nothing is captured or sent. It
// keeps its settings and reports its state as the recorder would, on the main thread: resume()
// opens the (placeholder) camera, CameraRenderView's switchCamera() changes it, start() starts
// living.
package tv.torridex.recorder.ui;

import android.content.Context;
import android.util.AttributeSet;

import tv.torridex.recorder.camera.CameraListener;
import tv.torridex.recorder.configuration.CameraConfiguration;
import tv.torridex.recorder.configuration.VideoConfiguration;
import tv.torridex.recorder.entity.Watermark;
import tv.torridex.recorder.stream.packer.Packer;
import tv.torridex.recorder.stream.sender.Sender;

public class CameraLivingView extends CameraRenderView {

    public interface LivingStartListener {
        void startError(int error);

        void startSuccess();
    }

    private CameraConfiguration mCameraConfiguration = new CameraConfiguration.Builder().build();
    private VideoConfiguration mVideoConfiguration = VideoConfiguration.createDefault();
    private Watermark mWatermark;
    private Packer mPacker;
    private Sender mSender;
    private LivingStartListener mLivingStartListener;
    private boolean mPreviewing;
    private boolean mLiving;
    private int mVideoBps;

    public CameraLivingView(Context context) {
        super(context);
    }

    public CameraLivingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing to prepare without a camera.
     */
    public void init() {
    }

    public void setCameraConfiguration(CameraConfiguration configuration) {
        mCameraConfiguration = configuration;
        mFacing = configuration.facing;
    }

    public void setVideoConfiguration(VideoConfiguration configuration) {
        mVideoConfiguration = configuration;
    }

    public void setWatermark(Watermark watermark) {
        mWatermark = watermark;
    }

    public void setPacker(Packer packer) {
        mPacker = packer;
    }

    public void setSender(Sender sender) {
        mSender = sender;
    }

    public void setCameraOpenListener(CameraListener listener) {
        mCameraListener = listener;
    }

    public void setLivingStartListener(LivingStartListener listener) {
        mLivingStartListener = listener;
    }

    /**
     * Opens the camera for the preview.
     */
    public void resume() {
        if (mPreviewing) {
            return;
        }
        mPreviewing = true;
        mMainHandler.post(() -> {
            if (mCameraListener != null) {
                mCameraListener.onOpenSuccess();
            }
        });
    }

    /**
     * Closes the camera while the page is hidden.
     */
    public void pause() {
        mPreviewing = false;
    }

    /**
     * Starts living; does nothing while already living.
     */
    public void start() {
        if (mLiving) {
            return;
        }
        mLiving = true;
        mVideoBps = mVideoConfiguration.maxBps;
        mMainHandler.post(() -> {
            if (mLivingStartListener != null) {
                mLivingStartListener.startSuccess();
            }
        });
    }

    public void stop() {
        mLiving = false;
    }

    /**
     * @param bps video bitrate in kbps
     */
    public void setVideoBps(int bps) {
        mVideoBps = bps;
    }

    public void release() {
        mLiving = false;
        mPreviewing = false;
    }
}

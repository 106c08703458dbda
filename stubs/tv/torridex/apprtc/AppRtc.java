// Stand-in for tv.torridex.apprtc.AppRtc of the maker's WebRTC call library (not in this
// repository). WebRTC is a device and renderer and is not rebuilt: a call here joins no room and
// moves no media. It keeps the call's state and reports it as a call would: call() reports
// connected (or connectError without a room), hangUp() of a live call reports disconnected, and
// both tell AppRtcCallback.AudioEvent. Callbacks come on the main thread.
package tv.torridex.apprtc;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.StatsReport;

public class AppRtc {

    public interface Callback {
        void connected();

        void disconnected();

        void connectError(String error);

        void connectReady(StatsReport[] reports);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Callback mCallback;
    private String mRoomId;
    private boolean mConnected;
    private boolean mFrontCamera = true;

    public AppRtc(Activity activity) {
        this(activity, new Bundle());
    }

    /**
     * @param settings call settings such as "org.appspot.apprtc.VIDEO_RENDER_LOCAL"; the
     *                 stand-in renders nothing, so they change nothing here
     */
    public AppRtc(Activity activity, Bundle settings) {
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public AppRtc withRoomId(String roomId) {
        mRoomId = roomId;
        return this;
    }

    public void call() {
        if (mConnected) {
            return;
        }
        if (mRoomId == null) {
            report(() -> mCallback.connectError("No room to call"));
            return;
        }
        mConnected = true;
        if (AppRtcCallback.AudioEvent != null) {
            AppRtcCallback.AudioEvent.start();
        }
        report(() -> mCallback.connected());
    }

    /**
     * Ends a live call; does nothing when there is none.
     */
    public void hangUp() {
        if (!mConnected) {
            return;
        }
        mConnected = false;
        if (AppRtcCallback.AudioEvent != null) {
            AppRtcCallback.AudioEvent.stop();
        }
        report(() -> mCallback.disconnected());
    }

    /**
     * Switches between the front and back camera (front first).
     */
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        mFrontCamera = !mFrontCamera;
        if (handler != null) {
            handler.onCameraSwitchDone(mFrontCamera);
        }
    }

    private void report(Runnable event) {
        mMainHandler.post(() -> {
            if (mCallback != null) {
                event.run();
            }
        });
    }
}

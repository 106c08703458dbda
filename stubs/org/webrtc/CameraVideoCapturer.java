// Stand-in for WebRTC's CameraVideoCapturer (not served here). There is no camera in this build;
// the app only hands a CameraSwitchHandler to the call's switchCamera.
package org.webrtc;

public interface CameraVideoCapturer {

    interface CameraSwitchHandler {

        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }
}

// Replaces tv.torridex.recorder.camera.CameraListener of the maker's recorder library (not in this
// repository): hears how opening and switching the camera went.
package tv.torridex.recorder.camera;

public interface CameraListener {

    void onOpenSuccess();

    void onOpenFail(int error);

    void onCameraChange();
}

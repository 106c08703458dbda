// Replaces tv.torridex.apprtc.AppRtcCallback of the maker's WebRTC call library (not in this
// repository): the hook through which a call hands its audio to the app's recorder. The AppRtc
// stand-in has no audio of its own, so it only reports a call's start and stop here.
package tv.torridex.apprtc;

public class AppRtcCallback {

    /**
     * The recorder currently listening to call audio, or null.
     */
    public static Audio AudioEvent;

    public interface Audio {
        /** readBytes bytes of call audio in buff, to be encoded. */
        void offerEncoder(byte[] buff, int readBytes);

        /** The call has ended. */
        void stop();

        /** A call has started. */
        void start();
    }
}

// Stand-in for tv.torridex.recorder.stream.sender.rtmp.RtmpSender of the maker's recorder library
// (not in this repository). RTMP streaming is not rebuilt: connect() opens no connection and
// nothing is sent. It reports a connection as a sender would: onConnecting, then onConnected, or
// onPublishFail when no address was set. Listener calls come on the main thread.
package tv.torridex.recorder.stream.sender.rtmp;

import android.os.Handler;
import android.os.Looper;

import tv.torridex.recorder.stream.sender.Sender;

public class RtmpSender implements Sender {

    public interface OnSenderListener {
        void onConnecting();

        void onConnected();

        void onDisConnected(String reason);

        void onPublishFail(String reason);

        /** The bitrate the connection can carry now, in kbps. */
        void setVideoBitrate(int bitrate);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnSenderListener mListener;
    private String mAddress;
    private int mWidth;
    private int mHeight;
    private int mSampleRate;
    private int mSampleSize;
    private boolean mStereo;

    public void setVideoParams(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /**
     * @param sampleRate in Hz
     * @param sampleSize bits per sample
     * @param isStereo   two channels, else one
     */
    public void setAudioParams(int sampleRate, int sampleSize, boolean isStereo) {
        mSampleRate = sampleRate;
        mSampleSize = sampleSize;
        mStereo = isStereo;
    }

    public void setSenderListener(OnSenderListener listener) {
        mListener = listener;
    }

    /**
     * @param address the rtmp:// URL to publish to
     */
    public void setAddress(String address) {
        mAddress = address;
    }

    public void connect() {
        final String address = mAddress;
        mMainHandler.post(() -> {
            if (mListener == null) {
                return;
            }
            if (address == null) {
                mListener.onPublishFail("No address to publish to");
                return;
            }
            mListener.onConnecting();
            mListener.onConnected();
        });
    }
}

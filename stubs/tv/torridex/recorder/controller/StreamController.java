// Stand-in for tv.torridex.recorder.controller.StreamController of the maker's recorder library
// (not in this repository): drives a recording and hands it to a Packer and Sender. Capture,
// encoding and RTMP streaming are not rebuilt; it holds its settings and whether it is started,
// paused and muted.
package tv.torridex.recorder.controller;

import tv.torridex.recorder.configuration.AudioConfiguration;
import tv.torridex.recorder.configuration.VideoConfiguration;
import tv.torridex.recorder.stream.packer.Packer;
import tv.torridex.recorder.stream.sender.Sender;

public class StreamController {

    private VideoConfiguration mVideoConfiguration = VideoConfiguration.createDefault();
    private AudioConfiguration mAudioConfiguration = AudioConfiguration.createDefault();
    private Packer mPacker;
    private Sender mSender;
    private boolean mStarted;
    private boolean mPaused;
    private boolean mMute;
    private int mVideoBps;

    public void setVideoConfiguration(VideoConfiguration configuration) {
        mVideoConfiguration = configuration;
    }

    public void setAudioConfiguration(AudioConfiguration configuration) {
        mAudioConfiguration = configuration;
    }

    public void setPacker(Packer packer) {
        mPacker = packer;
    }

    public void setSender(Sender sender) {
        mSender = sender;
    }

    public void start() {
        mStarted = true;
        mPaused = false;
        mVideoBps = mVideoConfiguration.maxBps;
    }

    public void stop() {
        mStarted = false;
        mPaused = false;
    }

    public void pause() {
        if (mStarted) {
            mPaused = true;
        }
    }

    public void resume() {
        mPaused = false;
    }

    public void mute(boolean mute) {
        mMute = mute;
    }

    /**
     * Takes a new video bitrate in kbps; false while not started.
     */
    public boolean setVideoBps(int bps) {
        if (!mStarted) {
            return false;
        }
        mVideoBps = bps;
        return true;
    }
}

// Replaces tv.torridex.recorder.controller.audio.IAudioController of the maker's recorder library
// (not in this repository): the audio side of a recorder, which encodes what it records and hands
// the frames to its OnAudioEncodeListener.
package tv.torridex.recorder.controller.audio;

import tv.torridex.recorder.audio.OnAudioEncodeListener;
import tv.torridex.recorder.configuration.AudioConfiguration;

public interface IAudioController {

    void setAudioConfiguration(AudioConfiguration configuration);

    void setAudioEncodeListener(OnAudioEncodeListener listener);

    void start();

    void stop();

    void pause();

    void resume();

    void mute(boolean mute);

    /**
     * The recording's audio session id, or -1 before start.
     */
    int getSessionId();
}

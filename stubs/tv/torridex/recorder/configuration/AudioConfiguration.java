// Replaces tv.torridex.recorder.configuration.AudioConfiguration of the maker's recorder library
// (not in this repository): the audio recording and encoding parameters.
package tv.torridex.recorder.configuration;

import android.media.AudioFormat;

public final class AudioConfiguration {

    /** Sample rate in Hz. */
    public final int frequency;
    /** 1 (mono) or 2 (stereo). */
    public final int channelCount;
    /** PCM sample format, an AudioFormat.ENCODING_* value. */
    public final int encoding;
    /** Encoder bitrate in kbps. */
    public final int maxBps;
    public final String mime;
    /** Acoustic echo cancellation. */
    public final boolean aec;

    private AudioConfiguration(Builder builder) {
        frequency = builder.frequency;
        channelCount = builder.channelCount;
        encoding = builder.encoding;
        maxBps = builder.maxBps;
        mime = builder.mime;
        aec = builder.aec;
    }

    /**
     * 48000 Hz, 16-bit stereo, AAC at 64 kbps, no echo cancellation.
     */
    public static AudioConfiguration createDefault() {
        return new Builder().build();
    }

    public static class Builder {
        private int frequency = 48000;
        private int channelCount = 2;
        private int encoding = AudioFormat.ENCODING_PCM_16BIT;
        private int maxBps = 64;
        private String mime = "audio/mp4a-latm";
        private boolean aec = false;

        public Builder setAec(boolean aec) {
            this.aec = aec;
            return this;
        }

        public AudioConfiguration build() {
            return new AudioConfiguration(this);
        }
    }
}

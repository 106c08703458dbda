// Replaces tv.torridex.recorder.audio.AudioUtils of the maker's recorder library (not in this
// repository): builds the microphone recorder and the AAC encoder for an AudioConfiguration.
package tv.torridex.recorder.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;

import tv.torridex.recorder.configuration.AudioConfiguration;
import tv.torridex.recorder.utils.LycamplusLog;

public class AudioUtils {

    /**
     * The smallest buffer the device records this configuration with, in bytes.
     */
    public static int getRecordBufferSize(AudioConfiguration configuration) {
        return AudioRecord.getMinBufferSize(configuration.frequency, channelConfig(configuration),
                configuration.encoding);
    }

    /**
     * A microphone recorder, not yet started; with aec it records from the voice source that the
     * device cancels echo on.
     */
    public static AudioRecord getAudioRecord(AudioConfiguration configuration) {
        int source = configuration.aec ? MediaRecorder.AudioSource.VOICE_COMMUNICATION
                : MediaRecorder.AudioSource.MIC;
        return new AudioRecord(source, configuration.frequency, channelConfig(configuration),
                configuration.encoding, getRecordBufferSize(configuration));
    }

    /**
     * A configured AAC-LC encoder, not yet started; null when the device has none.
     */
    public static MediaCodec getAudioMediaCodec(AudioConfiguration configuration) {
        MediaFormat format = MediaFormat.createAudioFormat(configuration.mime, configuration.frequency,
                configuration.channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, configuration.maxBps * 1024);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, getRecordBufferSize(configuration));
        try {
            MediaCodec codec = MediaCodec.createEncoderByType(configuration.mime);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            return codec;
        } catch (IOException | RuntimeException e) {
            LycamplusLog.d("Lycamplus", "No audio encoder: " + e);
            return null;
        }
    }

    private static int channelConfig(AudioConfiguration configuration) {
        return configuration.channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
    }
}

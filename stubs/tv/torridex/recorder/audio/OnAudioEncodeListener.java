// Replaces tv.torridex.recorder.audio.OnAudioEncodeListener of the maker's recorder library (not
// in this repository): receives each encoded audio frame.
package tv.torridex.recorder.audio;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public interface OnAudioEncodeListener {

    /**
     * One encoded frame: bb holds it as described by bi; both are reused after the call.
     */
    void onAudioEncode(ByteBuffer bb, MediaCodec.BufferInfo bi);
}

package tv.torridex.pclass.common.audio;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

import tv.torridex.recorder.audio.AudioUtils;
import tv.torridex.recorder.audio.OnAudioEncodeListener;
import tv.torridex.recorder.configuration.AudioConfiguration;
import tv.torridex.recorder.utils.LycamplusLog;

/**
 * AAC encoder for RemoteAudioProcessor: takes PCM buffers from the microphone or from an RTC call
 * and hands every encoded frame to the OnAudioEncodeListener. Offers before prepareEncoder or
 * after stop are dropped.
 */
public class RemoteAudioEncoder {

	private final AudioConfiguration mAudioConfiguration;
	private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
	private MediaCodec mMediaCodec;
	private OnAudioEncodeListener mListener;

	public RemoteAudioEncoder(AudioConfiguration configuration) {
		mAudioConfiguration = configuration;
	}

	public void setOnAudioEncodeListener(OnAudioEncodeListener listener) {
		mListener = listener;
	}

	/**
	 * Creates and starts the codec; without an encoder on the device every offer is dropped.
	 */
	public void prepareEncoder() {
		mMediaCodec = AudioUtils.getAudioMediaCodec(mAudioConfiguration);
		if (mMediaCodec != null) {
			mMediaCodec.start();
		}
	}

	/**
	 * Encodes one PCM buffer and delivers the frames that are ready. Called from the recording
	 * thread and the RTC audio thread, hence synchronized with stop.
	 */
	synchronized void offerEncoder(byte[] input) {
		if (mMediaCodec == null) {
			return;
		}
		// Waits up to 12000 µs (12 ms) for a free input buffer. If none frees up, this PCM buffer
		// is dropped, but ready output is still drained below.
		int inputIndex = mMediaCodec.dequeueInputBuffer(12000);
		if (inputIndex >= 0) {
			ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(inputIndex);
			inputBuffer.clear();
			// A buffer larger than the codec's input is cut to fit.
			int length = Math.min(input.length, inputBuffer.remaining());
			inputBuffer.put(input, 0, length);
			// Timestamps come from System.nanoTime in microseconds, so microphone and RTC buffers
			// share one clock.
			mMediaCodec.queueInputBuffer(inputIndex, 0, length, System.nanoTime() / 1000, 0);
		}
		while (true) {
			// Timeout 0 takes only frames that are already done and never blocks the caller.
			int outputIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, 0);
			// A format change carries no data; keep draining.
			if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
				continue;
			}
			// Any other negative index ends this drain; frames still in the codec go out on the
			// next offer.
			if (outputIndex < 0) {
				break;
			}
			ByteBuffer outputBuffer = mMediaCodec.getOutputBuffer(outputIndex);
			if (mListener != null && mBufferInfo.size > 0) {
				mListener.onAudioEncode(outputBuffer, mBufferInfo);
			}
			// Release the buffer even when nothing was delivered, or the codec runs out of output
			// buffers.
			mMediaCodec.releaseOutputBuffer(outputIndex, false);
		}
	}

	synchronized public void stop() {
		if (mMediaCodec != null) {
			try {
				mMediaCodec.stop();
				mMediaCodec.release();
			} catch (IllegalStateException e) {
				LycamplusLog.d("Lycamplus", "Audio encoder stop: " + e);
			}
			// Cleared even when stop threw, so every later offer is dropped.
			mMediaCodec = null;
		}
	}
}

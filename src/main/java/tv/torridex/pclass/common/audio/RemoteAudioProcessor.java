/*
 * Captures microphone audio on its own thread and feeds fixed-size PCM buffers to a
 * RemoteAudioEncoder, zeroing them while muted. The constructor also installs a global
 * AppRtcCallback.AudioEvent. When an RTC session starts, that handler pauses the loop and stops
 * the local AudioRecord, and when the session stops it restarts recording. In between, audio
 * arriving through offerEncoder goes to the same encoder, or a zero buffer does while muted. The
 * flags are volatile because they are set from outside the capture thread and polled by it.
 * stopEncode releases and nulls the encoder and the recorder, and the loop and the callback
 * null-check local copies before each use.
 */
package tv.torridex.pclass.common.audio;

import android.media.AudioRecord;
import android.os.SystemClock;
import android.util.Log;

import java.util.Arrays;

import tv.torridex.apprtc.AppRtcCallback;
import tv.torridex.recorder.audio.AudioUtils;
import tv.torridex.recorder.audio.OnAudioEncodeListener;
import tv.torridex.recorder.configuration.AudioConfiguration;

public class RemoteAudioProcessor extends Thread {

	private volatile boolean mStopFlag;
	private volatile boolean mPauseFlag;
	private volatile boolean mMute;
	private final int mBuffSize;
	private byte[] mBuff;
	private byte[] mRtcBuff;

	private AudioRecord mAudioRecord;
	private RemoteAudioEncoder mAudioEncoder;

	public RemoteAudioProcessor(AudioConfiguration configuration) {
		//把线程的优先级设置的高一些
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
		// The buffer is sized once from the configuration and reused for every read in run.
		mBuffSize = AudioUtils.getRecordBufferSize(configuration);
		mBuff = new byte[mBuffSize];
		mAudioRecord = AudioUtils.getAudioRecord(configuration);
		mAudioEncoder = new RemoteAudioEncoder(configuration);
		mAudioEncoder.prepareEncoder();

		// AudioEvent is assigned through the class name, so each new processor replaces the
		// handler and the previous processor no longer receives RTC audio or start/stop events.
		AppRtcCallback.AudioEvent = new AppRtcCallback.Audio() {
			@Override
			public void offerEncoder(byte[] buff, int readBytes) {
				if (mStopFlag) return;
				// A local copy is taken so that a concurrent stopEncode nulling the field between
				// the check and the call cannot cause a null dereference.
				RemoteAudioEncoder audioEncoder = mAudioEncoder;
				if (readBytes > 0 && audioEncoder != null) {
					if (mMute) {
						// The silent buffer is allocated once, sized by the first muted call, and
						// reused afterwards; nothing writes into it, so it stays all zero.
						if (mRtcBuff == null) {
							mRtcBuff = new byte[readBytes];
						}
						audioEncoder.offerEncoder(mRtcBuff);
					} else {
						audioEncoder.offerEncoder(buff);
					}
				}
			}

			@Override
			public void stop() {
				// When RTC audio stops, local capture restarts and the run loop leaves its pause
				// wait within a second.
				resumeRecord();
			}

			@Override
			public void start() {
				// When RTC audio starts, the local recorder is stopped and the loop parks, so only
				// offerEncoder above feeds the encoder.
				pauseRecord();
			}
		};
	}

	public void setAudioHEncodeListener(OnAudioEncodeListener listener) {
		mAudioEncoder.setOnAudioEncodeListener(listener);
	}

	public void stopEncode() {
		// The flag is set first so the run loop and the RTC callback stop handing data to the
		// encoder before it is released.
		mStopFlag = true;
		//停止编码
		if (mAudioEncoder != null) {
			mAudioEncoder.stop();
			// Nulled so the capture loop and the callback see that the encoder is gone and skip
			// it.
			mAudioEncoder = null;
		}
		//停止录音
		if (mAudioRecord != null) {
			try {
				mAudioRecord.stop();
				mAudioRecord.release();
				mAudioRecord = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Log.d("RemoteAudioProcessor", "停止录音");
	}

	@Override
	public synchronized void start() {
		//开始录音
		try {
			// Recording starts before the thread so the first read in run has an active
			// AudioRecord. A recorder that cannot start (no microphone) only returns error codes,
			// so then no thread is started to spin on them.
			mAudioRecord.startRecording();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		super.start();
	}

	private void pauseRecord() {
		mPauseFlag = true;
		AudioRecord audioRecord = mAudioRecord;
		if (audioRecord != null) {
			audioRecord.stop();
		}
		Log.d("RemoteAudioProcessor", "暂停录音，AudioRecord:" + mAudioRecord);
	}

	private void resumeRecord() {
		mPauseFlag = false;
		AudioRecord audioRecord = mAudioRecord;
		if (audioRecord != null) {
			audioRecord.startRecording();
		}
		Log.d("RemoteAudioProcessor", "恢复录音，AudioRecord:" + mAudioRecord);
	}

	public void pauseEncode(boolean pause) {
		// This only gates the run loop; unlike pauseRecord, the AudioRecord keeps recording.
		mPauseFlag = pause;
	}

	public void setMute(boolean mute) {
		mMute = mute;
	}

	@Override
	public void run() {
		while (!mStopFlag) {
			// Polls once a second while paused, so a resume or a stop can take up to one second to
			// take effect.
			while (mPauseFlag && !mStopFlag) {
				SystemClock.sleep(1000);
			}
			// Once stopEncode has released the recorder, the field is null and the thread returns.
			AudioRecord audioRecord = mAudioRecord;
			if (audioRecord == null) {
				return;
			}
			// Reads up to mBuffSize bytes; a negative result is an AudioRecord error code and is
			// skipped, like a zero result.
			int readBytes = audioRecord.read(mBuff, 0, mBuffSize);
			if (readBytes > 0) {
				if (mMute) {
					// Muting zeroes the whole buffer, so the encoder keeps receiving silence; the
					// full buffer is offered whatever readBytes is.
					Arrays.fill(mBuff, (byte) 0);
				}
				RemoteAudioEncoder audioEncoder = mAudioEncoder;
				if (audioEncoder != null) {
					audioEncoder.offerEncoder(mBuff);
				}
			}
		}
	}

	public int getAudioSessionId() {
		AudioRecord audioRecord = mAudioRecord;
		// Returns -1 before recording is set up or after stopEncode has released the recorder.
		return audioRecord != null ? audioRecord.getAudioSessionId() : -1;
	}
}

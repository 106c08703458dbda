/*
 * Implements IAudioController by building a fresh RemoteAudioProcessor on each start and passing
 * stop, pause, resume and mute on to it. The configuration and the listener are read only inside
 * start, so they must be set before it is called. The mute flag is also kept here, so a mute
 * requested before start, or before a restart, is applied to the new processor. Until the first
 * start, every control call does nothing and the session id is -1.
 */
package tv.torridex.pclass.common.audio;

import android.annotation.TargetApi;
import android.os.Build;

import tv.torridex.recorder.audio.OnAudioEncodeListener;
import tv.torridex.recorder.configuration.AudioConfiguration;
import tv.torridex.recorder.controller.audio.IAudioController;
import tv.torridex.recorder.utils.LycamplusLog;

public class RemoteAudioController implements IAudioController {

	private RemoteAudioProcessor mAudioProcessor;
	private OnAudioEncodeListener mListener;
	private boolean mMute;

	private AudioConfiguration mAudioConfiguration = AudioConfiguration.createDefault();

	@Override
	public void setAudioConfiguration(AudioConfiguration configuration) {
		mAudioConfiguration = configuration;
	}

	@Override
	public void setAudioEncodeListener(OnAudioEncodeListener listener) {
		mListener = listener;
	}

	@Override
	public void start() {
		LycamplusLog.d("Lycamplus", "Audio Recording start");
		// Each start replaces the processor reference, so later stop, pause and mute calls reach
		// only the newest processor.
		mAudioProcessor = new RemoteAudioProcessor(mAudioConfiguration);
		mAudioProcessor.setAudioHEncodeListener(mListener);
		mAudioProcessor.start();
		// Applied after start so that the state set through mute() while no processor existed
		// carries over.
		mAudioProcessor.setMute(mMute);
	}

	@Override
	public void stop() {
		LycamplusLog.d("Lycamplus", "Audio Recording stop");
		if (mAudioProcessor != null) {
			mAudioProcessor.stopEncode();
		}
	}

	@Override
	public void pause() {
		LycamplusLog.d("Lycamplus", "Audio Recording pause");
		if (mAudioProcessor != null) {
			mAudioProcessor.pauseEncode(true);
		}
	}

	@Override
	public void resume() {
		LycamplusLog.d("Lycamplus", "Audio Recording resume");
		if (mAudioProcessor != null) {
			mAudioProcessor.pauseEncode(false);
		}
	}

	@Override
	public void mute(boolean mute) {
		LycamplusLog.d("Lycamplus", "Audio Recording mute: " + mute);
		mMute = mute;
		if (mAudioProcessor != null) {
			mAudioProcessor.setMute(mMute);
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public int getSessionId() {
		return mAudioProcessor != null ? mAudioProcessor.getAudioSessionId() : -1;
	}
}

package com.dt.system.service;

import android.content.Context;
import android.media.AudioManager;

/**
 * Takes the audio focus for music; a loss pauses what runs, and the focus coming back resumes what
 * that loss paused.
 */
public class DtAudioManager implements AudioManager.OnAudioFocusChangeListener {
	private final IDtOnMediaChangedListener mListener;
	private boolean mPausedByLoss;

	public DtAudioManager(Context context, IDtOnMediaChangedListener listener) {
		mListener = listener;
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
			if (mPausedByLoss) {
				mPausedByLoss = false;
				mListener.rePlay();
			}
		} else if (focusChange < 0 && mListener.isRunning()) {
			mPausedByLoss = true;
			mListener.pause();
		}
	}
}

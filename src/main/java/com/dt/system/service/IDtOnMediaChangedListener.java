package com.dt.system.service;

/**
 * What DtAudioManager asks of the player when the audio focus changes.
 */
public interface IDtOnMediaChangedListener {

	/**
	 * 是否正在播放
	 */
	boolean isRunning();

	/**
	 * 重新播放
	 */
	void rePlay();

	/**
	 * 暂停
	 */
	void pause();
}

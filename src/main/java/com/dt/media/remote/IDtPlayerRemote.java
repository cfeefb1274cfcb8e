package com.dt.media.remote;

import com.dt.media.model.IDtMedia;

/**
 * Playback control for one media item; replay, pause, stop and seekTo take no media argument.
 */
public interface IDtPlayerRemote {

	/**
	 * 播放
	 * 
	 * @param media
	 */
	public void play(IDtMedia media);
	
	/**
	 * 播放/重放
	 */
	public void replay();

	/**
	 * 暂停
	 */
	public void pause();

	/**
	 * 停止播放
	 */
	public void stop();

	/**
	 * 跳转到指定时间点
	 * 
	 * @param time
	 */
	public void seekTo(int time);
}

package com.dt.media.remote;

import com.dt.media.model.IDtMedia;

import org.vwork.model.AVListModel;

/**
 * Adds list playback; play(int), next and prev act on the list given to play(mediaList, index).
 */
public interface IDtQueuePlayerRemote extends IDtPlayerRemote {

	public void pauseAndReplay();
	
	/**
	 * 播放
	 * 
	 * @param mediaList
	 * @param index
	 */
	public void play(AVListModel<? extends IDtMedia> mediaList, int index);

	/**
	 * 播放当前列表中第index个
	 * 
	 * @param index
	 */
	public void play(int index);

	/**
	 * 播放下一个媒体
	 */
	public void next();

	/**
	 * 播放上一个媒体
	 */
	public void prev();
}

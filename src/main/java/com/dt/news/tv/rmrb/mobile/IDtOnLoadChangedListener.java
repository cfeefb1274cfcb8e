/*
 * Four no-argument callbacks, one for each kind of updated data: switch, content list, home list
 * and content media.
 */
package com.dt.news.tv.rmrb.mobile;

public interface IDtOnLoadChangedListener {
	/**
	 * 切换
	 */
	public void onUpdateSwitch();
	/**
	 * 节目单
	 */
	public void onUpdateContentList();
	
	/**
	 * 刷新主页列表
	 */
	public void onUpdateHomeList();
	
	/**
	 * 内容正文
	 */
	public void onUpdateContentMedia();
}

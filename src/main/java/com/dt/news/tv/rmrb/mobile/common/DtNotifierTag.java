/*
 * Integer constants that tag notifier messages; each value is distinct, so a tag identifies one
 * kind of message.
 */
package com.dt.news.tv.rmrb.mobile.common;

public class DtNotifierTag {
	public static final int LOAD_CLASS = 1;
	public static final int TAG_CHANGE_CLASS = 2;//点击播放，修改节目类别
	public static final int UPDATE_PLAY_LIST = 3;//点击播放，修改节目列表
	public static final int SELECT_CLASS_CHANGE = 4;//改变当前播放的类
	public static final int LOAD_MORE = 5;//加载更多
	/**
	 * Player tags start at 0x101, apart from the list tags 1 to 5.
	 */
	public static final int PLAYER_LAST_MEDIA=0x101;
	public static final int PLAYER_CUR_PLAY_INDEX=0x102;
	public static final int PLAYER_MODE_CHANGED=0x103;
	
}

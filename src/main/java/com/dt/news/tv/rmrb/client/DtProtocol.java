/*
 * Protocol numbers shared by DtClientManager and DtProtocolAdapter; they must stay distinct
 * because the adapter uses them as switch case labels.
 */
package com.dt.news.tv.rmrb.client;

public class DtProtocol {

	/**
	 * 获取分类列表
	 */
	public static final int PROTOCOL_GET_CLASS_LIST = 1;

	/**
	 * 获取某个分类下的列表
	 */
	public static final int PROTOCOL_GET_MEDIA_LIST = 2;

	/**
	 * 获取某个媒体的内容
	 */
	public static final int PROTOCOL_GET_MEDIA_CONTENT = 3;

	/**
	 * 首页获取
	 */
	public static final int PROTOCOL_GET_HOME = 4;
	
	/**
	 * 更新
	 */
	public static final int PROTOCOL_UPDATE = 5;
	
}

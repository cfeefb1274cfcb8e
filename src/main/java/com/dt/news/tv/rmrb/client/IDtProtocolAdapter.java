package com.dt.news.tv.rmrb.client;

import java.util.ArrayList;

import org.vwork.model.IVModel;
import org.vwork.model.VModelException;
import org.vwork.model.collection.VSKeyDictionaryEntry;

/**
 * Maps a protocol id to its action name, GET parameters and result model; DtTextRequester calls
 * them in that order.
 */
public interface IDtProtocolAdapter {

	public String getAction(int protocol);
	
	/**
	 * 生成请求方式为Get的参数
	 * @param protocol
	 * @param requestModel
	 * @return
	 */
	public ArrayList<VSKeyDictionaryEntry> getHttpParams(int protocol, IVModel requestModel);
	
	/**
	 * 将服务端返回的数据转化为模型
	 * @param protocol
	 * @param text
	 * @return
	 */
	public IVModel convertResult(int protocol, String text) throws VModelException;
	
}

/*
 * Implemented once per protocol; DtProtocolAdapter wraps any JSONException as VModelException.
 */
package com.dt.news.tv.rmrb.client;

import org.json.JSONException;
import org.vwork.model.IVModel;

public interface IDtProtocolResultConverter {

	/**
	 * 服务端返回内容转化为模型
	 * @param text
	 * @return
	 */
	public IVModel convert(String text) throws JSONException;
	
}

/*
 * Turns a request model into ordered key/value pairs. DtProtocolAdapter picks one implementation
 * per protocol, or none.
 */
package com.dt.news.tv.rmrb.client;

import java.util.ArrayList;

import org.vwork.model.IVModel;
import org.vwork.model.collection.VSKeyDictionaryEntry;

public interface IDtProtocolParamsGenerator {

	/**
	 * 为每个协议单独生成HttpGet方式的参数(即转化为&a=b&c=d的部分)
	 * @param requestModel
	 * @return
	 * @throws ClassCastException
	 */
	public ArrayList<VSKeyDictionaryEntry> generator(IVModel requestModel) throws ClassCastException;
	
}

/*
 * Performs a text request with the protocol adapter, in this order: look up the action name, build
 * a URL-encoded GET query from the request model, send action plus query through the IO, then
 * convert the response text into a model. Every outcome becomes a VRequestResultPack. A success
 * carries the config's succeed code, and any failure carries its program-bug code.
 */
package com.dt.news.tv.rmrb.client;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.vwork.comm.VCharset;
import org.vwork.comm.request.IVRequestResultPack;
import org.vwork.comm.request.IVTextRequestPack;
import org.vwork.comm.request.VRequestResultPack;
import org.vwork.comm.request.VTextRequester;
import org.vwork.comm.request.io.IVTextRequestIO;
import org.vwork.comm.request.io.VRequestIOException;
import org.vwork.model.IVModel;
import org.vwork.model.VModelException;
import org.vwork.model.collection.VSKeyDictionaryEntry;

public class DtTextRequester extends VTextRequester {

	private IDtProtocolAdapter mAdapter;

	@Override
	public IVRequestResultPack request(IVTextRequestIO requestIO,
			IVTextRequestPack requestPack) {
		VRequestResultPack resultPack = null;

		// Any IO not derived from ADtTextRequestIO is refused without sending anything.
		if (requestIO instanceof ADtTextRequestIO) {
			int protocol = requestPack.getProtocol();
			String action = mAdapter.getAction(protocol);

			try {
				ArrayList<VSKeyDictionaryEntry> params = mAdapter
						.getHttpParams(protocol, requestPack.getRequestModel());
				// Example: action getNewsList with params (id, 7) and (page, 2) sends
				// "getNewsList&id=7&page=2".
				String text = requestIO.write(action
						+ getHttpParamsStr(params));
				IVModel responseModel = mAdapter.convertResult(protocol, text);
				resultPack = new VRequestResultPack(true, getRequestConfig()
						.getSucceedCode(), null, responseModel);

			} catch (VRequestIOException e) {
				e.printStackTrace();
				resultPack = new VRequestResultPack(false, getRequestConfig()
						.getProgramBugCode(), e.getMessage(), null);
			} catch (VModelException e) {
				e.printStackTrace();
				resultPack = new VRequestResultPack(false, getRequestConfig()
						.getProgramBugCode(), "解析失败：" + e.getMessage(), null);
			} catch (Exception e) {
				e.printStackTrace();
				resultPack = new VRequestResultPack(false, getRequestConfig()
						.getProgramBugCode(), "其他错误：" + e.getMessage(), null);
			}
		} else {
			resultPack = new VRequestResultPack(false, getRequestConfig()
					.getProgramBugCode(), "IO类型错误", null);
		}

		return resultPack;
	}

	public void setAdapter(IDtProtocolAdapter adapter) {
		mAdapter = adapter;
	}

	/**
	 * 生成请求方式为Get的请求参数
	 * 
	 * @param params
	 * @return
	 * @throws VRequestIOException
	 */
	private String getHttpParamsStr(ArrayList<VSKeyDictionaryEntry> params)
			throws VRequestIOException {
		String result = null;

		// Null params, as for the class-list protocol, give an empty string; so does an empty
		// list.
		if (params == null) {
			result = "";
		} else {
			try {
				String charsetStr = VCharset
						.getCharsetString(getRequestConfig());

				StringBuilder sb = new StringBuilder();

				for (VSKeyDictionaryEntry param : params) {
					sb.append('&');
					sb.append(param.getKey());
					sb.append('=');
					// Values are converted with toString and encoded in the config's charset,
					// while keys are appended unencoded.
					sb.append(URLEncoder.encode(param.getValue().toString(),
							charsetStr));
				}

				result = sb.toString();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				throw new VRequestIOException("URLEncoder encode失败");
			}
		}

		return result;
	}

}

/*
 * Sends one request as an HTTP GET and returns the response body. The given string, which is the
 * action name plus the encoded parameters, is appended unchanged to the configured text URL.
 */
package com.dt.news.tv.rmrb.client;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.vwork.comm.request.IVRequestConfig;
import org.vwork.comm.request.io.VRequestIOException;
import org.vwork.comm.request.io.VRequestIOUtil;

public class DtTextRequestHttpIO extends ADtTextRequestIO {

	@Override
	public String write(String params) throws VRequestIOException {
		String result = null;
		IVRequestConfig requestConfig = getRequestConfig();

		String url = requestConfig.getHttpTextUrl();
		url += params;

		try {
			HttpURLConnection conn = VRequestIOUtil
					.openConnection4Get(url, requestConfig);
			result = VRequestIOUtil.readHttpResult(conn, requestConfig);

		} catch (IOException e) {
			e.printStackTrace();
			// I/O failures surface with a fixed message, which DtTextRequester passes on unchanged
			// in the result pack.
			throw new VRequestIOException("通讯错误");
		}

		return result;
	}

}

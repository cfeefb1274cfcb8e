/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.comm.request.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.vwork.comm.VCharset;
import org.vwork.comm.request.IVRequestConfig;

public class VRequestIOUtil {

	/**
	 * Opens an HTTP GET with the config's timeout.
	 */
	public static HttpURLConnection openConnection4Get(String url, IVRequestConfig config) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("GET");
		conn.setConnectTimeout(config.getTimeout());
		conn.setReadTimeout(config.getTimeout());
		return conn;
	}

	/**
	 * Reads the body in the config's charset; an answer other than 200 is an IOException.
	 */
	public static String readHttpResult(HttpURLConnection conn, IVRequestConfig config) throws IOException {
		try {
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString(VCharset.getCharsetString(config));
		} finally {
			conn.disconnect();
		}
	}
}

/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.mobile.client;

import org.vwork.client.IVClientConfig;
import org.vwork.comm.VCharset;

/**
 * Client settings: UTF-8, 0 for success, -1 for a fault on this side.
 */
public class VMobileClientConfig implements IVClientConfig {
	private String mHttpTextUrl;
	private int mTimeout = 10000;

	@Override
	public void setHttpTextUrl(String url) {
		mHttpTextUrl = url;
	}

	@Override
	public void setTimeout(int timeout) {
		mTimeout = timeout;
	}

	@Override
	public String getHttpTextUrl() {
		return mHttpTextUrl;
	}

	@Override
	public int getTimeout() {
		return mTimeout;
	}

	@Override
	public VCharset getCharset() {
		return VCharset.UTF_8;
	}

	@Override
	public int getSucceedCode() {
		return 0;
	}

	@Override
	public int getProgramBugCode() {
		return -1;
	}
}

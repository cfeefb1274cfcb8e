/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.comm.request;

/**
 * A part that works with the client's request configuration.
 */
public abstract class AVRequestConfigurable {
	private IVRequestConfig mRequestConfig;

	public IVRequestConfig getRequestConfig() {
		return mRequestConfig;
	}

	public void setRequestConfig(IVRequestConfig requestConfig) {
		mRequestConfig = requestConfig;
	}
}

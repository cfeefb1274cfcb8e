/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.comm;

import org.vwork.comm.request.IVRequestConfig;

/**
 * Character sets that requests and answers are coded in.
 */
public enum VCharset {
	UTF_8("UTF-8"),
	GBK("GBK");

	private final String mName;

	VCharset(String name) {
		mName = name;
	}

	public static String getCharsetString(IVRequestConfig config) {
		return config.getCharset().mName;
	}
}

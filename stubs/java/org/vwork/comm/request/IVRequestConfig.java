/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.comm.request;

import org.vwork.comm.VCharset;

public interface IVRequestConfig {
	/** Prefix that the request text is appended to. */
	String getHttpTextUrl();

	/** Connect and read timeout in milliseconds. */
	int getTimeout();

	VCharset getCharset();

	/** Code of a succeeded result pack. */
	int getSucceedCode();

	/** Code of a result pack that failed on this side. */
	int getProgramBugCode();
}

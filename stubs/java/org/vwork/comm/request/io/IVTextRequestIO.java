/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.comm.request.io;

import org.vwork.comm.request.IVRequestConfig;

/**
 * Sends request text and gives the answer's text.
 */
public interface IVTextRequestIO {
	void setRequestConfig(IVRequestConfig requestConfig);

	String write(String params) throws VRequestIOException;
}

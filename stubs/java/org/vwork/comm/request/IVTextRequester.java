/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.comm.request;

import org.vwork.comm.request.io.IVTextRequestIO;

/**
 * Turns a request pack into text, sends it through the IO and gives the answer as a result pack.
 */
public interface IVTextRequester {
	void setRequestConfig(IVRequestConfig requestConfig);

	IVRequestResultPack request(IVTextRequestIO requestIO, IVTextRequestPack requestPack);
}

/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.client;

import org.vwork.comm.request.IVRequestConfig;

/**
 * The client's settings, handed to its requester and IO.
 */
public interface IVClientConfig extends IVRequestConfig {
	void setHttpTextUrl(String url);

	void setTimeout(int timeout);
}

/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.comm.request;

import org.vwork.model.IVModel;

public interface IVTextRequestPack {
	int getProtocol();

	IVModel getRequestModel();
}

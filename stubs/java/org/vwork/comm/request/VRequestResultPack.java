/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.comm.request;

import org.vwork.model.IVModel;

public class VRequestResultPack implements IVRequestResultPack {
	private final boolean mSucceed;
	private final int mCode;
	private final String mMessage;
	private final IVModel mResultModel;

	public VRequestResultPack(boolean succeed, int code, String message, IVModel resultModel) {
		mSucceed = succeed;
		mCode = code;
		mMessage = message;
		mResultModel = resultModel;
	}

	@Override
	public boolean isSucceed() {
		return mSucceed;
	}

	@Override
	public int getCode() {
		return mCode;
	}

	@Override
	public String getMessage() {
		return mMessage;
	}

	@Override
	public IVModel getResultModel() {
		return mResultModel;
	}
}

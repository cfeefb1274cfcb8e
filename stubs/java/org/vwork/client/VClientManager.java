/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.client;

import org.vwork.comm.request.EVModelOperation;
import org.vwork.comm.request.EVRequestIOType;
import org.vwork.comm.request.IVRequestResultPack;
import org.vwork.comm.request.IVTextRequestPack;
import org.vwork.comm.request.IVTextRequester;
import org.vwork.comm.request.io.IVTextRequestIO;
import org.vwork.model.IVModel;
import org.vwork.util.notifier.VNotifier;
import org.vwork.util.task.EVAsyncTaskEvent;
import org.vwork.util.task.IVAsyncTaskListener;

/**
 * Runs each request off the main thread and tells its listener TASK_START, then TASK_SUCCEED or
 * TASK_FAIL, through the global notifier's handler.
 */
public class VClientManager {
	private final IVClientConfig mConfig;
	private IVTextRequester mTextRequester;

	public VClientManager(IVClientConfig config) {
		mConfig = config;
	}

	protected IVTextRequester createTextRequester() {
		return null;
	}

	protected IVTextRequestIO getTextRequestHttpIO() {
		return null;
	}

	protected <T extends IVModel> IVRequestTask<T> requestTextWithTask(EVRequestIOType ioType, final int protocol,
			final IVModel requestModel, EVModelOperation operation, Class<T> resultClass, int tag,
			IVAsyncTaskListener<T> listener) {
		if (mTextRequester == null) {
			mTextRequester = createTextRequester();
			if (mTextRequester != null) {
				mTextRequester.setRequestConfig(mConfig);
			}
		}
		IVTextRequestIO requestIO = ioType == EVRequestIOType.HTTP ? getTextRequestHttpIO() : null;
		if (requestIO != null) {
			requestIO.setRequestConfig(mConfig);
		}
		IVTextRequestPack requestPack = new IVTextRequestPack() {
			@Override
			public int getProtocol() {
				return protocol;
			}

			@Override
			public IVModel getRequestModel() {
				return requestModel;
			}
		};
		RequestTask<T> task = new RequestTask<T>(mTextRequester, requestIO, requestPack, operation, resultClass,
				tag, listener);
		new Thread(task, "request-" + protocol).start();
		return task;
	}

	private static class RequestTask<T extends IVModel> implements IVRequestTask<T>, Runnable {
		private final IVTextRequester mRequester;
		private final IVTextRequestIO mRequestIO;
		private final IVTextRequestPack mRequestPack;
		private final EVModelOperation mOperation;
		private final Class<T> mResultClass;
		private final int mTag;
		private final IVAsyncTaskListener<T> mListener;
		private volatile boolean mCancelled;
		private T mResult;
		private Exception mError;

		RequestTask(IVTextRequester requester, IVTextRequestIO requestIO, IVTextRequestPack requestPack,
				EVModelOperation operation, Class<T> resultClass, int tag, IVAsyncTaskListener<T> listener) {
			mRequester = requester;
			mRequestIO = requestIO;
			mRequestPack = requestPack;
			mOperation = operation;
			mResultClass = resultClass;
			mTag = tag;
			mListener = listener;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void run() {
			notifyEvent(EVAsyncTaskEvent.TASK_START);
			try {
				if (mRequester == null || mRequestIO == null) {
					throw new IllegalStateException("no requester or IO for this request");
				}
				IVRequestResultPack pack = mRequester.request(mRequestIO, mRequestPack);
				if (!pack.isSucceed()) {
					throw new Exception(pack.getMessage());
				}
				IVModel model = pack.getResultModel();
				if (mOperation == EVModelOperation.MERGE) {
					mRequestPack.getRequestModel().merge(model);
					model = mRequestPack.getRequestModel();
				}
				mResult = mResultClass != null ? mResultClass.cast(model) : (T) model;
				notifyEvent(EVAsyncTaskEvent.TASK_SUCCEED);
			} catch (Exception e) {
				mError = e;
				notifyEvent(EVAsyncTaskEvent.TASK_FAIL);
			}
		}

		private void notifyEvent(final EVAsyncTaskEvent event) {
			VNotifier.getGlobalNotifier().post(new Runnable() {
				@Override
				public void run() {
					if (!mCancelled && mListener != null) {
						mListener.onTaskNotifyEvent(event, mTag, RequestTask.this);
					}
				}
			});
		}

		@Override
		public void cancelTask() {
			mCancelled = true;
		}

		@Override
		public T getResult() {
			return mResult;
		}

		@Override
		public Exception getError() {
			return mError;
		}
	}
}

/*
 * Client entry point that turns each server call into an asynchronous text request over HTTP.
 * Every public method passes a protocol number from DtProtocol, an optional request model, a model
 * operation and a result class to the inherited requestTextWithTask. The requester built here is a
 * DtTextRequester wired to a DtProtocolAdapter, which maps that number to an action name, query
 * parameters and a result converter.
 */
package com.dt.news.tv.rmrb.client;

import com.dt.news.tv.rmrb.model.DtClass;
import com.dt.news.tv.rmrb.model.DtClassList;
import com.dt.news.tv.rmrb.model.DtMedia;
import com.dt.news.tv.rmrb.model.DtMediaList;
import com.dt.news.tv.rmrb.model.DtUpdateInfo;

import org.vwork.client.IVClientConfig;
import org.vwork.client.IVRequestTask;
import org.vwork.client.VClientManager;
import org.vwork.comm.request.EVModelOperation;
import org.vwork.comm.request.EVRequestIOType;
import org.vwork.comm.request.IVTextRequester;
import org.vwork.comm.request.io.IVTextRequestIO;
import org.vwork.util.task.IVAsyncTaskListener;

public class DtClientManager extends VClientManager {

	/**
	 * All five request methods use this one transport, so changing it switches every call at once.
	 */
	private static final EVRequestIOType IO_TYPE = EVRequestIOType.HTTP;

	public DtClientManager(IVClientConfig clientConfig) {
		super(clientConfig);
	}

	@Override
	protected IVTextRequester createTextRequester() {
		// The adapter must be set here, before the requester's request method runs, because
		// request calls it without a null check.
		DtTextRequester textRequester = new DtTextRequester();
		textRequester.setAdapter(new DtProtocolAdapter());
		return textRequester;
	}
	
	@Override
	protected IVTextRequestIO getTextRequestHttpIO() {
		// A new IO object is returned on each call. Its class must stay a subclass of
		// ADtTextRequestIO, or DtTextRequester rejects the request with an IO type error.
		return new DtTextRequestHttpIO();
	}

	/**
	 * 获得分类列表
	 * 
	 * @param requestId
	 * @param resultListener
	 * @return
	 */
	public IVRequestTask<DtClassList> getClassListWithTask(int requestId,
			IVAsyncTaskListener<DtClassList> resultListener) {
		// No request model is passed, and the adapter has no parameter generator for this
		// protocol, so the query carries only the action name.
		return requestTextWithTask(IO_TYPE,
				DtProtocol.PROTOCOL_GET_CLASS_LIST, null,
				EVModelOperation.REPLACE, DtClassList.class, requestId,
				resultListener);
	}

	/**
	 * 获得某个分类下的媒体列表
	 * 
	 * @param filterClass
	 * @param requestId
	 * @param resultListener
	 * @return
	 */
	public IVRequestTask<DtMediaList> getMediaListWithTask(DtClass filterClass,
			int requestId, IVAsyncTaskListener<DtMediaList> resultListener) {
		return requestTextWithTask(IO_TYPE,
				DtProtocol.PROTOCOL_GET_MEDIA_LIST, filterClass,
				EVModelOperation.REPLACE, DtMediaList.class, requestId,
				resultListener);
	}

	/**
	 * 获得媒体的内容，结果合并到传入的媒体中
	 * 
	 * @param media
	 * @param requestId
	 * @param resultListener
	 * @return
	 */
	public IVRequestTask<DtMedia> getMediaContentWithTask(DtMedia media,
			int requestId, IVAsyncTaskListener<DtMedia> resultListener) {
		return requestTextWithTask(IO_TYPE,
				DtProtocol.PROTOCOL_GET_MEDIA_CONTENT, media,
				EVModelOperation.MERGE, null, requestId, resultListener);
	}

	/**
	 * 首页获取
	 * 
	 * @param requestId
	 * @param resultListener
	 * @return
	 */
	public IVRequestTask<DtClassList> getHomeWithTask(int requestId,
			IVAsyncTaskListener<DtClassList> resultListener) {
		return requestTextWithTask(IO_TYPE, DtProtocol.PROTOCOL_GET_HOME, null,
				EVModelOperation.REPLACE, DtClassList.class, requestId,
				resultListener);
	}
	
	/**
	 * 获取更新信息
	 * @param filter
	 * @param requestId
	 * @param resultListener
	 * @return
	 */
	public IVRequestTask<DtUpdateInfo> updateWithTask(DtUpdateInfo filter, int requestId, IVAsyncTaskListener<DtUpdateInfo> resultListener){
		// The filter model reaches DtUpdateGenerator through the adapter, which builds the query
		// parameters from it.
		return requestTextWithTask(IO_TYPE, DtProtocol.PROTOCOL_UPDATE, filter, EVModelOperation.REPLACE, DtUpdateInfo.class, requestId, resultListener);
	}
}

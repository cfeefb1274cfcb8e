/*
 * Exposes one method per server request. Each passes the inherited requestTextWithTask a
 * DtProtocol code, an optional request model, a model operation and an expected result class. Each
 * returns the task handle and hands the caller's tag and listener through for the result. When
 * given, the model is a DtClass, DtMedia or DtUpdateInfo whose fields describe the request.
 */
package com.dt.news.tv.rmrb.client.fresh;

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
import org.vwork.util.task.IVAsyncTaskListener;

public class DtClientManager extends VClientManager {
    /**
     * Shared by every method, so all requests use the HTTP transport.
     */
    private static final EVRequestIOType IO_TYPE = EVRequestIOType.HTTP;

    public DtClientManager(IVClientConfig config) {
        super(config);
    }

    public IVRequestTask<DtClassList> getClassListWithTask(int tag, IVAsyncTaskListener<DtClassList> listener) {
        return requestTextWithTask(IO_TYPE, DtProtocol.PROTOCOL_GET_CLASS_LIST, null, EVModelOperation.REPLACE, DtClassList.class, tag, listener);
    }

    public IVRequestTask<DtMedia> getMediaContentWithTask(DtMedia media, int tag, IVAsyncTaskListener<DtMedia> listener) {
        // Only this request uses MERGE and passes no result class; the others use REPLACE with an
        // explicit model class.
        return requestTextWithTask(IO_TYPE, DtProtocol.PROTOCOL_GET_MEDIA_CONTENT, media, EVModelOperation.MERGE, null, tag,
                listener);
    }

    public IVRequestTask<DtMediaList> getMediaListWithTask(DtClass cls, int tag, IVAsyncTaskListener<DtMediaList> listener) {
        return requestTextWithTask(IO_TYPE, DtProtocol.PROTOCOL_GET_MEDIA_LIST, cls, EVModelOperation.REPLACE, DtMediaList.class, tag,
                listener);
    }

    public IVRequestTask<DtClassList> getHomeWithTask(int tag, IVAsyncTaskListener<DtClassList> listener) {
        return requestTextWithTask(IO_TYPE, DtProtocol.PROTOCOL_GET_HOME, null, EVModelOperation.REPLACE, DtClassList.class, tag, listener);
    }
    
    public IVRequestTask<DtUpdateInfo> updateWithTask(DtUpdateInfo updateInfo, int tag, IVAsyncTaskListener<DtUpdateInfo> listener) {
    	return requestTextWithTask(IO_TYPE, DtProtocol.PROTOCOL_UPDATE, updateInfo, EVModelOperation.REPLACE, DtUpdateInfo.class, tag, listener);
    }

}

/*
 * Loads news classes, paged media lists and media content through DtGlobal's client manager, and
 * writes each result into DtGlobal state before passing the task event on to the caller's
 * listener. Pages hold 30 items. A load-more request runs from the id of the last loaded item to
 * the first id of the head list in DtGlobal's media-list queue, or to 1 when that queue is empty.
 * The media-list and content methods share one pending request in mTask, and each of them cancels
 * that request before starting its own.
 */
package com.dt.news.tv.rmrb.mobile;

import com.dt.news.tv.rmrb.mobile.common.DtNotifierTag;
import com.dt.news.tv.rmrb.model.DtClass;
import com.dt.news.tv.rmrb.model.DtClassList;
import com.dt.news.tv.rmrb.model.DtMedia;
import com.dt.news.tv.rmrb.model.DtMediaList;

import java.util.LinkedList;

import org.vwork.client.IVRequestTask;
import org.vwork.util.notifier.VNotifier;
import org.vwork.util.task.EVAsyncTaskEvent;
import org.vwork.util.task.IVAsyncTask;
import org.vwork.util.task.IVAsyncTaskListener;

public class DtNetWorkLogic {
	/**
	 * The pending media-list or content request; onLoadSwitch does not store its task here.
	 */
	private IVRequestTask mTask;
	/**
	 * 获取新闻节目栏目
	 * @param listener
	 */
	public void onLoadSwitch(final IVAsyncTaskListener listener){
		// Requests the class list with tag 2. Only TASK_SUCCEED reaches the caller, so the caller
		// never sees start or failure events from this call.
		DtGlobal.getClientManager().getClassListWithTask(2, new IVAsyncTaskListener<DtClassList>() {
			public void onTaskNotifyEvent(EVAsyncTaskEvent event, int tag,
					IVAsyncTask<DtClassList> task) {
				if(event==EVAsyncTaskEvent.TASK_SUCCEED){
					// The list is stored globally before the caller is notified, so the caller can
					// read it from DtGlobal.
					DtGlobal.setClassList(task.getResult());
					listener.onTaskNotifyEvent(event, tag, task);
				}
			}
		});
	}
	/**
	 * 获取新闻节目列表
	 */
	public void onLoadList(final IVAsyncTaskListener listener){
		reloadList(listener);
	}
	
	/**
	 * 重刷新闻列表
	 * @param listener
	 */
	private void reloadList(final IVAsyncTaskListener listener){
		// Cancels any earlier list or content request so that an older response cannot overwrite
		// the fresh first page.
		if(mTask!=null)mTask.cancelTask();
		// DtGlobal.getCurClass() must not return null, because its id is read on the next lines.
		final DtClass curCls = DtGlobal.getCurClass();
		// A separate DtClass carries only the request parameters, so the id and page size are set
		// without touching curCls.
		DtClass _cls = new DtClass();
		_cls.setId(curCls.getId());
		_cls.setPerPage(30);
		// Tag 0 marks a first-page load; the load-more calls use tag 1.
		mTask = DtGlobal.getClientManager().getMediaListWithTask(_cls,0, new IVAsyncTaskListener<DtMediaList>() {
			public void onTaskNotifyEvent(EVAsyncTaskEvent event, int tag,
					IVAsyncTask<DtMediaList> task) {
				if(event==EVAsyncTaskEvent.TASK_START){
				}else if(event==EVAsyncTaskEvent.TASK_SUCCEED){
					DtMediaList _medialist = task.getResult();
					// The first page replaces the class's media list outright instead of being
					// merged into it.
					curCls.setMediaList(_medialist);
					// A page shorter than 30 means the end has been reached. For example, 12 items
					// sets hasMore to false, while exactly 30 items sets it to true even if the
					// next page turns out to be empty.
					if(_medialist.count()<30){
						DtGlobal.setCurClassMediaListHasMore(false);
					}else{
						DtGlobal.setCurClassMediaListHasMore(true);
					}
					// LOAD_MORE is broadcast with null data, and only after hasMore has been
					// updated.
					VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.LOAD_MORE, null);
				}else if(event==EVAsyncTaskEvent.TASK_FAIL){
					task.getError().printStackTrace();
				}
				// The caller receives every event, including START and FAIL; on success this
				// happens after the global state is updated.
				listener.onTaskNotifyEvent(event, tag, task);
			}
		});
	}
	/**
	 * 加载播放列表下一页
	 */
	public void loadPlayListMore(final IVAsyncTaskListener listener){
		// Works like loadMore, except that it pages the class from DtGlobal.getPlayClass() while
		// still reading the queue of the current class.
		if(mTask!=null)mTask.cancelTask();
		final DtClass curCls = DtGlobal.getPlayClass();
		final DtMediaList mediaList = curCls.getMediaList();
		final LinkedList<DtMediaList> queue = DtGlobal.getCurClassMediaListQueue();
		DtClass _cls = new DtClass();
		_cls.setId(curCls.getId());
		_cls.setPerPage(30);
		// The media list must hold at least one item whose id parses as a long; otherwise
		// parseLong throws NumberFormatException.
		_cls.setBeginMediaId(Long.parseLong(mediaList.get(mediaList.count()-1).getId()));
		if(DtGlobal.getCurClassMediaListQueue().size()>0){
			// The end of the range is the first item of the oldest queued list, so the request
			// stops where that queued list begins.
			_cls.setEndMediaId(Long.parseLong(queue.get(0).get(0).getId()));
		}else{
			_cls.setEndMediaId(1);
		}
		mTask = DtGlobal.getClientManager().getMediaListWithTask(_cls, 1, new IVAsyncTaskListener<DtMediaList>() {
			public void onTaskNotifyEvent(EVAsyncTaskEvent event, int tag,
					IVAsyncTask<DtMediaList> task) {
				if(event==EVAsyncTaskEvent.TASK_START){
				}else if(event==EVAsyncTaskEvent.TASK_SUCCEED){
					DtMediaList ml = task.getResult();
					
					// A short page with a non-empty queue takes the head list off the queue and
					// appends it after the new items, leaving hasMore unchanged. For example, 10
					// new items plus a queued list of 30 grows the list by 40.
					if(ml.count()<30){
						if(queue.size()==0){
							mediaList.merge(ml);
							DtGlobal.setCurClassMediaListHasMore(false);
						}else{
							DtMediaList _ml = queue.get(0);
							queue.remove(0);
							mediaList.merge(ml);
							mediaList.merge(_ml);
						}
					}else{
						// A full page is appended, and the queue and hasMore are left as they are.
						mediaList.merge(ml);
					}
				}else if(event==EVAsyncTaskEvent.TASK_FAIL){
					// A failure is only printed; the caller still receives the FAIL event on the
					// line below.
					task.getError().printStackTrace();
				}
				listener.onTaskNotifyEvent(event, tag, task);
			}
		});
	}
	/**
	 * 加载下一页
	 */
	public void loadMore(final IVAsyncTaskListener listener){
		if(mTask!=null)mTask.cancelTask();
		final DtClass curCls = DtGlobal.getCurClass();
		final DtMediaList mediaList = curCls.getMediaList();
		final LinkedList<DtMediaList> queue = DtGlobal.getCurClassMediaListQueue();
		DtClass _cls = new DtClass();
		_cls.setId(curCls.getId());
		_cls.setPerPage(30);
		_cls.setBeginMediaId(Long.parseLong(mediaList.get(mediaList.count()-1).getId()));
		if(DtGlobal.getCurClassMediaListQueue().size()>0){
			_cls.setEndMediaId(Long.parseLong(queue.get(0).get(0).getId()));
		}else{
			_cls.setEndMediaId(1);
		}
		mTask = DtGlobal.getClientManager().getMediaListWithTask(_cls, 1, new IVAsyncTaskListener<DtMediaList>() {
			public void onTaskNotifyEvent(EVAsyncTaskEvent event, int tag,
					IVAsyncTask<DtMediaList> task) {
				if(event==EVAsyncTaskEvent.TASK_START){
				}else if(event==EVAsyncTaskEvent.TASK_SUCCEED){
					DtMediaList ml = task.getResult();
					
					// Applies the same short-page splice as loadPlayListMore, but to the current
					// class's list.
					if(ml.count()<30){
						if(queue.size()==0){
							mediaList.merge(ml);
							DtGlobal.setCurClassMediaListHasMore(false);
						}else{
							DtMediaList _ml = queue.get(0);
							queue.remove(0);
							mediaList.merge(ml);
							mediaList.merge(_ml);
						}
					}else{
						mediaList.merge(ml);
					}
				}else if(event==EVAsyncTaskEvent.TASK_FAIL){
					task.getError().printStackTrace();
				}
				listener.onTaskNotifyEvent(event, tag, task);
			}
		});
	}
	
	/**
	 * Returns false and starts no request when there is no current play media. The pending request
	 * has already been cancelled by then, even in that case.
	 */
	public boolean onLoadMediaContent(int index,final IVAsyncTaskListener listener){
		if(mTask!=null)mTask.cancelTask();
		
		DtMedia media = DtGlobal.getCurPlayMedia();
		if(media==null)return false;
		
		// The media is stored as the play media first, so the success callback merges the fetched
		// content into that same object.
		DtGlobal.setPlayMedia(media);
		
		DtMedia _media = new DtMedia();
		_media.setId(media.getId());
		// The request object carries only the media id.
		mTask = DtGlobal.getClientManager().getMediaContentWithTask(_media, 2, new IVAsyncTaskListener<DtMedia>() {
			public void onTaskNotifyEvent(EVAsyncTaskEvent event, int tag,
					IVAsyncTask<DtMedia> task) {
				if(event==EVAsyncTaskEvent.TASK_START){
				}else if(event==EVAsyncTaskEvent.TASK_SUCCEED){
					DtMedia content = task.getResult();
					// The content is merged into whatever DtGlobal.getPlayMedia() holds when the
					// response arrives.
					DtMedia ctx = DtGlobal.getPlayMedia();
					ctx.merge(content);
				}else if(event==EVAsyncTaskEvent.TASK_FAIL){
				}
				listener.onTaskNotifyEvent(event, tag, task);
			}
		});
		return true;
	}
	
	
	

}

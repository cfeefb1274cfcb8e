/*
 * Play screen that shows the text of the current play media and passes D-pad keys to the queue
 * player remote. It fetches content once after the view loads, and again each time
 * PLAYER_CUR_PLAY_INDEX is broadcast. Task events drive the loading, done and failed states.
 */
package com.dt.news.tv.rmrb.mobile;

import android.view.KeyEvent;

import com.dt.news.tv.rmrb.mobile.common.DtNotifierTag;
import com.dt.news.tv.rmrb.mobile.simple.ADtPlayActivity;
import com.dt.news.tv.rmrb.model.DtMedia;

import org.vwork.util.notifier.IVNotifierListener;
import org.vwork.util.notifier.VNotifier;
import org.vwork.util.task.EVAsyncTaskEvent;
import org.vwork.util.task.IVAsyncTask;
import org.vwork.util.task.IVAsyncTaskListener;

public class DtPlayActivity extends ADtPlayActivity{
	private DtNetWorkLogic mLogic;
	
	
	protected void onLoadedView() {
		super.onLoadedView();
		
		// mLogic must exist before getMediaContent runs on the next line.
		mLogic = new DtNetWorkLogic();
		getMediaContent(0);
		
		VNotifier.getGlobalNotifier().addListener(this, DtNotifierTag.PLAYER_CUR_PLAY_INDEX, new IVNotifierListener() {
			public void onNotify(int tag, Object data) {
				// The broadcast data must be an Integer; a null value throws NullPointerException
				// on unboxing.
				int index = (Integer)data;
				getMediaContent(index);
			}
		});
	}
	
	private void getMediaContent(int index){
		// If onLoadMediaContent returns false, no events arrive and the screen keeps its current
		// state.
		mLogic.onLoadMediaContent(index, new IVAsyncTaskListener() {
			public void onTaskNotifyEvent(EVAsyncTaskEvent event, int tag, IVAsyncTask task) {
				if(event==EVAsyncTaskEvent.TASK_SUCCEED){
					// The view is filled from the merged play media before the loading state is
					// marked done.
					updateView();
					showLoadingSur();
				}else if(event==EVAsyncTaskEvent.TASK_FAIL){
					showLoadingFail();
				}else if(event==EVAsyncTaskEvent.TASK_START){
					showLoading();
				}
			}
		});
	}
	
	
	
	@Override
	protected void reLoad() {
		getMediaContent(DtGlobal.getCurPlayIndex());
	}
	
	public void updateView(){
		DtMedia media = DtGlobal.getPlayMedia();
		updateViewContent(media.getBigImg(), media.getSource(), media.getTitle(), media.getContent());
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Left and right are consumed here; center calls pauseAndReplay and then still falls
		// through to the superclass handler.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                	DtGlobal.getQueuePlayerRemote().prev();
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                	DtGlobal.getQueuePlayerRemote().next();
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                	DtGlobal.getQueuePlayerRemote().pauseAndReplay();
                    break;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
}

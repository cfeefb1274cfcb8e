/*
 * Main screen that shows categories and their media grid, reading all data from DtGlobal and
 * loading it through DtNetWorkLogic. One task listener serves every request and maps its task type
 * to a refresh, load-more or select-first UI step. Tapping a grid item copies the shown class's
 * list into the player, starts that item and opens DtPlayActivity.
 */
package com.dt.news.tv.rmrb.mobile;

import android.view.KeyEvent;

import com.dt.news.tv.rmrb.mobile.common.DtNotifierTag;
import com.dt.news.tv.rmrb.mobile.simple.ADtMainActivity;

import org.vwork.util.notifier.VNotifier;
import org.vwork.util.task.EVAsyncTaskEvent;
import org.vwork.util.task.IVAsyncTask;
import org.vwork.util.task.IVAsyncTaskListener;

public class DtMainActivity extends ADtMainActivity {
	
	private DtNetWorkLogic mLogic;

	/**
	 * Type 0 drives the refresh indicator and type 1 the load-more footer. Type 2 reacts only to
	 * success, by selecting the first entry. Other types are ignored.
	 */
	private final IVAsyncTaskListener mTaskListener = new IVAsyncTaskListener() {
		
		@Override
		public void onTaskNotifyEvent(EVAsyncTaskEvent event, int taskType, IVAsyncTask task) {
			if (taskType == 0) {
				if (event == EVAsyncTaskEvent.TASK_START) {
					showRefresh();
				} else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
					showRefreshSur();
				} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
					showRefreshFail();
				}
			} else if (taskType == 1) {
				if (event == EVAsyncTaskEvent.TASK_START) {
					showLoadMore();
				} else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
					showLoadMoreSur();
				} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
					showLoadMoreFail();
				}
			} else if (taskType == 2) {
				if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
					setSelectFirst();
				}
			}
		}
	};
	
	@Override
	protected void onLoadedView() {
		super.onLoadedView();
		
		mLogic = new DtNetWorkLogic();
		// Every DtNetWorkLogic call gets this same listener, so the task type is all that tells
		// the requests apart.
		mLogic.onLoadSwitch(mTaskListener);
	}
	
	@Override
	public void onGridItemClick(int index) {
		// The play list is set before play(index), so the player starts from the list of the class
		// now shown.
		DtGlobal.setCurPlayIndex(index);
		DtGlobal.setPlayList(DtGlobal.getCurClass(), DtGlobal.getCurMediaList());
		DtGlobal.getQueuePlayer().play(index);
		// Marks the item as selected in the current class's list so the redrawn grid can show it.
		setCurMediaListSelectedIndex(index);
		showGridAdapter();
		
		startActivity(DtPlayActivity.class);
	}

	private void setCurMediaListSelectedIndex(int selectedIndex) {
		DtGlobal.getCurMediaList().setSelectedIndex(selectedIndex);
	}
	
	@Override
	public String getClassName(int index) {
		return DtGlobal.getClassList().get(index).getTitle();
	}

	@Override
	public int getClassCount() {
		return DtGlobal.getClassList().count();
	}

	@Override
	public String getClassImg(int index) {
		return DtGlobal.getClassList().get(index).getIcon();
	}

	@Override
	public void onClassItemClick(int index) {
		// setCurClassIndex fires TAG_CHANGE_CLASS before the list check below.
		DtGlobal.setCurClassIndex(index);
		
		// A class that already holds a list is only re-announced with LOAD_MORE; otherwise its
		// first list is fetched.
		if (DtGlobal.getCurClass().hasMediaList()) {
			VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.LOAD_MORE, null);
		} else {
			mLogic.onLoadList(mTaskListener);
		}
	}

	@Override
	public int getMediaListCount() {
		// Returns 0 when no classes are loaded or the current class has no list yet, which also
		// avoids reading a missing list.
		return DtGlobal.getClassList().count() == 0 || !DtGlobal.getCurClass().hasMediaList() ? 0 : DtGlobal.getCurMediaList().count();
	}

	@Override
	public String getMediaListItemTitle(int index) {
		return DtGlobal.getCurMediaList().get(index).getTitle();
	}
	
	@Override
	protected boolean onBtnBackClick() {
		return false;
	}


	@Override
	public String getMediaListItemImg(int index) {
		return DtGlobal.getCurMediaList().get(index).getSmallImg();
	}

	@Override
	public String getMediaListItemDate(int index) {
		return DtGlobal.getCurMediaList().get(index).getDate();
	}

	@Override
	public String getMediaListItemTime(int index) {
		return DtGlobal.getCurMediaList().get(index).getTime();
	}

	@Override
	public String getMediaListItemNewsTime(int index) {
		return DtGlobal.getCurMediaList().get(index).getAudioTime();
	}

	@Override
	public String getMediaListItemNewsUrl(int index) {
		return DtGlobal.getCurMediaList().get(index).getAudio();
	}

	@Override
	public int getCurMediaListSelectedIndex() {
		return DtGlobal.getCurMediaList().getSelectedIndex();
	}

	@Override
	protected boolean hasMore() {
		// Reads the per-class flag; classes never recorded count as having no more.
		return DtGlobal.getCurClassMediaListHasMore();
	}

	@Override
	protected void loadMore() {
		mLogic.loadMore(mTaskListener);
	}

	@Override
	protected boolean isClassChecked(int index) {
		return DtGlobal.getCurClassIndex() == index;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key opens the player only after something has been played. An index of -1
			// means nothing has, so a toast is shown instead. Either way the key goes on to the
			// superclass.
			if (DtGlobal.getCurPlayIndex() == -1) {
				showToast("没有播放内容");
			} else {
				startActivity(DtPlayActivity.class);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}

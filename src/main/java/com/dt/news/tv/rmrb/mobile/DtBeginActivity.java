/*
 * Splash screen that asks the server whether a build newer than DtGlobal.VERSION exists, then
 * either moves on to DtMainActivity or offers the update. onLoadedView prepares a delayed jump to
 * the main screen and starts the check. The task's start event arms that jump for two seconds
 * later. A newer version cancels the jump and puts the choice in a dialog. The fields mRunnable,
 * mHandler and mUpdateInfo link the view setup, the task callbacks and the click handlers.
 */
package com.dt.news.tv.rmrb.mobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.dt.news.tv.rmrb.mobile.simple.ADtBeginActivity;
import com.dt.news.tv.rmrb.model.DtUpdateInfo;

import org.vwork.util.task.EVAsyncTaskEvent;
import org.vwork.util.task.IVAsyncTask;
import org.vwork.util.task.IVAsyncTaskListener;

public class DtBeginActivity extends ADtBeginActivity {
	
	/**
	 * Opens DtMainActivity and closes the splash; handlerStart posts it and handlerEnd withdraws
	 * it.
	 */
	private Runnable mRunnable;
	private Handler mHandler;
	
	/**
	 * Set only when the server reports a newer version; the update click handlers read its URL
	 * from here.
	 */
	private DtUpdateInfo mUpdateInfo;

	@Override
	protected void onLoadedView() {
		// Opens the update URL in a viewer app; it reads mUpdateInfo, which stays null until a
		// newer version has been found.
		View.OnClickListener appUpdateClick = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(mUpdateInfo.getUrl());
				intent.setData(content_url);
				startActivity(intent);
			}
		};
		mRunnable = new Runnable() {
			
			@Override
			public void run() {
				startActivity(DtMainActivity.class);
				finish();
			}
		};
		// Both mRunnable and this handler must exist before versionLoad, because the task's start
		// event calls handlerStart, which posts through them.
		mHandler = new Handler();
		versionLoad();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.splash;
	}

	public String getContent() {
		return "aaaa";
	}

	public DtUpdateInfo getUpdateInfo() {
		return mUpdateInfo;
	}

	/**
	 * Repeats the server check without a dialog. A newer version only cancels the pending jump and
	 * stores the info, so the splash stays open. Otherwise the jump fires two seconds after the
	 * task starts.
	 */
	public void versionReLoad() {
		DtUpdateInfo updInfo = new DtUpdateInfo();
		updInfo.setVersion(DtGlobal.VERSION);
		DtGlobal.getClientManager().updateWithTask(updInfo, 0, new IVAsyncTaskListener<DtUpdateInfo>() {
			
			@Override
			public void onTaskNotifyEvent(EVAsyncTaskEvent event, int type, IVAsyncTask<DtUpdateInfo> task) {
				if (event == EVAsyncTaskEvent.TASK_START) {
					handlerStart();
				} else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
					DtUpdateInfo ui = task.getResult();
					if (compareVersion(ui.getVersion(), DtGlobal.VERSION) > 0) {
						mUpdateInfo = ui;
						handlerEnd();
					}
				} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
					// Without an answer the splash goes on to the main screen as planned.
					task.getError().printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Sends the current version with task type 0; the listener below decides between the timed
	 * jump and the update dialog.
	 */
	public void versionLoad() {
		DtUpdateInfo updInfo = new DtUpdateInfo();
		updInfo.setVersion(DtGlobal.VERSION);
		DtGlobal.getClientManager().updateWithTask(updInfo, 0, new IVAsyncTaskListener<DtUpdateInfo>() {

			@Override
			public void onTaskNotifyEvent(EVAsyncTaskEvent event, int type, IVAsyncTask<DtUpdateInfo> task) {
				if (event == EVAsyncTaskEvent.TASK_START) {
					handlerStart();
				} else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
					DtUpdateInfo ui = task.getResult();
					// A result above zero means the server's version is newer; an equal or older
					// one leaves the timer running.
					if (compareVersion(ui.getVersion(), DtGlobal.VERSION) > 0) {
						mUpdateInfo = ui;
						AlertDialog.Builder  builder = new AlertDialog.Builder(getContext());
						builder.setMessage("有新版本要更新么？");
						builder.setTitle("提示");
						builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_VIEW);
								Uri content_url = Uri.parse(mUpdateInfo.getUrl());
								intent.setData(content_url);
								dialog.dismiss();
								startActivity(intent);
							}
						});
						// Declining the update takes the same route the timer would: open the main
						// screen and finish.
						builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								startActivity(DtMainActivity.class);
								finish();
							}
						});
						builder.show();
						// Withdrawing the timed jump keeps the main screen from replacing the
						// dialog while the user decides.
						handlerEnd();
					}
				} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
					// Without an answer the splash goes on to the main screen as planned.
					task.getError().printStackTrace();
				}
			}
			
		});
	}
	
	/**
	 * Compares dotted versions part by part; of two numbers the longer is the larger, so 1.0.10 is
	 * newer than 1.0.9.
	 */
	private static int compareVersion(String version, String other) {
		// Example: 1.0.10 against 1.0.3 splits into three parts each. Parts 1 and 0 match, then 10
		// is longer than 3, giving 1, so the server build counts as newer.
		String[] a = version.split("\\."), b = other.split("\\.");
		for (int i = 0; i < a.length && i < b.length; i++) {
			// Equal-length parts fall back to string order, which for digits matches number order,
			// as with 9 against 8.
			int diff = a[i].length() != b[i].length() ? a[i].length() - b[i].length() : a[i].compareTo(b[i]);
			if (diff != 0)
				return diff;
		}
		return a.length - b.length;
	}
	
	/**
	 * Schedules the jump to the main screen two seconds later on the handler's thread.
	 */
	public void handlerStart() {
		mHandler.postDelayed(mRunnable, 2000);
	}
	
	/**
	 * Removes any pending jump; it does nothing when none is queued.
	 */
	public void handlerEnd() {
		mHandler.removeCallbacks(mRunnable);
	}
}

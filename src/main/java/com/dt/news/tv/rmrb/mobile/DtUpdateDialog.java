/*
 * Update dialog that takes its update text and offered version from the given DtBeginActivity and
 * shows DtGlobal.VERSION as the current version. The download button and the retry action are
 * handed back to the listener and the activity.
 */
package com.dt.news.tv.rmrb.mobile;

import android.view.View;

import com.dt.news.tv.rmrb.mobile.simple.ADtUpdateDialog;

public class DtUpdateDialog extends ADtUpdateDialog{
	private View.OnClickListener mListener;
	private DtBeginActivity mDtBeginActivity;
	public DtUpdateDialog(View.OnClickListener listener,DtBeginActivity activity){
		mListener = listener;
		mDtBeginActivity = activity;
	}
	
	protected void onLoadedView() {
		super.onLoadedView();
	}
	protected String getUpdateContent() {
		return mDtBeginActivity.getContent();
	}
	protected void onBtnDownloadClick() {
		// The listener receives a null View, so it must not depend on its argument.
		mListener.onClick(null);
	}
	protected String getVersionNow() {
		return DtGlobal.VERSION;
	}
	protected String getVersionDown() {
		// Returns an empty string when the activity holds no update info.
		return mDtBeginActivity.getUpdateInfo() != null ? mDtBeginActivity.getUpdateInfo().getVersion() : "";
	}
	protected void reLoad() {
		mDtBeginActivity.versionReLoad();
	}
}

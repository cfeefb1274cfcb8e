/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.mobile.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row or cell of an AVListAdapter: inflates getLayoutId(), then calls onLoadedView().
 */
public abstract class AVListAdapterItem {
	private Context mContext;
	private View mView;

	protected abstract int getLayoutId();

	protected abstract void onLoadedView();

	View createView(Context context, ViewGroup parent) {
		mContext = context;
		mView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
		mView.setTag(this);
		onLoadedView();
		return mView;
	}

	public Context getContext() {
		return mContext;
	}

	public TextView findTextViewById(int id) {
		return mView.findViewById(id);
	}

	public ImageView findImageViewById(int id) {
		return mView.findViewById(id);
	}

	public LinearLayout findLinearLayoutById(int id) {
		return mView.findViewById(id);
	}
}

/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.mobile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog's content: the layout getLayoutId() names, its views, and onClick(view, id) for its
 * buttons. Nothing in this app opens one, so no content view is ever set.
 */
public abstract class AVDialog {
	private View mContentView;

	protected abstract int getLayoutId();

	protected abstract void onLoadedView();

	protected void onClick(View view, int id) {
	}

	public View getContentView() {
		return mContentView;
	}

	/**
	 * Nothing to close: nothing opens a dialog here.
	 */
	public void close() {
	}

	public TextView findTextViewById(int id) {
		return mContentView.findViewById(id);
	}

	public Button findButtonById(int id) {
		return mContentView.findViewById(id);
	}

	public LinearLayout findLinearLayoutById(int id) {
		return mContentView.findViewById(id);
	}
}

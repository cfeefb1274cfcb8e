/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.vwork.util.notifier.VNotifier;

/**
 * A screen: shows getLayoutId(), then calls onLoadedView(); the back key asks onBtnBackClick(),
 * and true keeps it.
 */
public abstract class AVActivity extends Activity {

	protected abstract int getLayoutId();

	protected abstract void onLoadedView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		onLoadedView();
	}

	@Override
	protected void onDestroy() {
		VNotifier.getGlobalNotifier().removeListener(this);
		super.onDestroy();
	}

	protected boolean onBtnBackClick() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && onBtnBackClick()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public Context getContext() {
		return this;
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void startActivity(Class<? extends Activity> activityClass) {
		startActivity(new Intent(this, activityClass));
	}

	public TextView findTextViewById(int id) {
		return findViewById(id);
	}

	public ImageView findImageViewById(int id) {
		return findViewById(id);
	}

	public Button findButtonById(int id) {
		return findViewById(id);
	}

	public ListView findListViewById(int id) {
		return findViewById(id);
	}

	public GridView findGridViewById(int id) {
		return findViewById(id);
	}
}

/*
 * Abstract update-prompt dialog with three views of one layout: a loading line, a failure line
 * with a retry button, and the version details with download and exit buttons. A subclass supplies
 * the texts through getUpdateContent, getVersionNow and getVersionDown and switches states with
 * showLoad, showLoadFail and showLoadSur. Exit closes the dialog through its own listener, while
 * download and retry ids are dispatched in onClick to onBtnDownloadClick and reLoad. Colour state
 * lists and focus settings make the buttons usable and visible with key focus.
 */
package com.dt.news.tv.rmrb.mobile.simple;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.util.StateSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.vwork.mobile.ui.AVDialog;

/**
 * 
 * 提示更新Dialog
 * 
 */
public abstract class ADtUpdateDialog extends AVDialog {

	private TextView mTxtContent;

	private TextView mVersionNow;
	private TextView mVersionDown;
	private Button mBtnDown;
	private TextView mTxtLoad;
	private Button mBtnExit;
	private Button mBtnLoadFail;
	private LinearLayout mLayContent;

	@Override
	protected void onLoadedView() {
		mTxtContent = findTextViewById(R.id.text_content);
		mVersionNow = findTextViewById(R.id.text_details1);
		mVersionDown = findTextViewById(R.id.text_details);
		mBtnDown = findButtonById(R.id.btn_update);
		mBtnExit = findButtonById(R.id.btn_leave);
		mTxtLoad = findTextViewById(R.id.text_load);
		mLayContent = findLinearLayoutById(R.id.lay_content);
		
		mBtnExit.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				close();
			}});
		mBtnLoadFail = findButtonById(R.id.btn_load_fail);
		// A StateListDrawable uses the first entry whose states all match, so order matters: a
		// button that is enabled, focused and pressed takes the pressed colour, not the focused
		// one.
		StateListDrawable downloadDrawable = new StateListDrawable();
		downloadDrawable.addState(new int[] { android.R.attr.state_selected,
				android.R.attr.state_enabled }, new ColorDrawable(0xffff00ff));
		downloadDrawable.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, new ColorDrawable(0xffffffff));
		// A focused button, enabled or not, shows this colour, so the remote's focus is seen.
		downloadDrawable.addState(new int[] { android.R.attr.state_focused },
				new ColorDrawable(0xffff0000));
		downloadDrawable.addState(new int[] { android.R.attr.state_enabled },
				new ColorDrawable(0xffdcdcdc));

		// The wildcard matches any state, so it sits last and here only colours a disabled,
		// unfocused button.
		downloadDrawable.addState(StateSet.WILD_CARD, new ColorDrawable(0xff00ff00));

		mBtnDown.setBackgroundDrawable(downloadDrawable);
		
		// Exit and retry share one scheme: selected, pressed or focused while enabled give the
		// darker grey, any other state the light grey, so a disabled focused button stays light.
		StateListDrawable exitDrawable = new StateListDrawable();
		exitDrawable.addState(new int[] { android.R.attr.state_selected,
				android.R.attr.state_enabled }, new ColorDrawable(0xff929292));
		exitDrawable.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, new ColorDrawable(0xff929292));
		exitDrawable.addState(new int[] { android.R.attr.state_focused,
				android.R.attr.state_enabled }, new ColorDrawable(0xff929292));
		exitDrawable.addState(new int[] { android.R.attr.state_enabled },
				new ColorDrawable(0xffdcdcdc));
		exitDrawable.addState(StateSet.WILD_CARD, new ColorDrawable(
				0xffdcdcdc));
		mBtnExit.setBackgroundDrawable(exitDrawable);
		
		StateListDrawable loadFailDrawable = new StateListDrawable();
		loadFailDrawable.addState(new int[] { android.R.attr.state_selected,
				android.R.attr.state_enabled }, new ColorDrawable(0xff929292));
		loadFailDrawable.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, new ColorDrawable(0xff929292));
		loadFailDrawable.addState(new int[] { android.R.attr.state_focused,
				android.R.attr.state_enabled }, new ColorDrawable(0xff929292));
		loadFailDrawable.addState(new int[] { android.R.attr.state_enabled },
				new ColorDrawable(0xffdcdcdc));
		loadFailDrawable.addState(StateSet.WILD_CARD, new ColorDrawable(
				0xffdcdcdc));
		mBtnLoadFail.setBackgroundDrawable(loadFailDrawable);
		// Text and layout cannot take focus, so key navigation moves only among the buttons.
		mTxtContent.setFocusable(false);
		mVersionNow.setFocusable(false);
		mVersionDown.setFocusable(false);
		mTxtLoad.setFocusable(false);
		mLayContent.setFocusable(false);
		// Buttons stay focusable in touch mode, so one keeps focus and its focused colour after
		// touch input.
		mBtnDown.setFocusableInTouchMode(true);
		mBtnExit.setFocusableInTouchMode(true);
		mBtnLoadFail.setFocusableInTouchMode(true);
		
		getContentView().requestFocus();
		getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("ONKEY", "View:" + v + " i :" + keyCode + " keyEvent : " + event);
                // Logs every key and returns false, so each key still gets its normal handling.
                return false;
            }
        });
		// Focus then moves to the download button, and refreshDrawableState applies its focused
		// colour at once.
		mBtnDown.requestFocus();
		mBtnDown.refreshDrawableState();
	}

	@Override
	protected void onClick(View view, int id) {
		if (id == R.id.btn_update) {
			this.onBtnDownloadClick();
		} else if (id == R.id.btn_load_fail) {
			this.reLoad();
		}
	}

	protected abstract void onBtnDownloadClick();
	
	protected abstract void reLoad();

	@Override
	protected int getLayoutId() {
		return R.layout.update;
	}

	protected abstract String getUpdateContent();

	protected abstract String getVersionNow();
	
	protected abstract String getVersionDown();

	public void showLoadSur() {
		// Reads the getters at call time, so the subclass data must be ready before this is
		// called.
		mTxtContent.setText(getUpdateContent());
		mVersionNow.setText("检测到当前使用版本： " + getVersionNow());
		mVersionDown.setText("检测到可更新的版本： " + getVersionDown());
		mTxtLoad.setVisibility(View.GONE);
		mLayContent.setVisibility(View.VISIBLE);
		mBtnLoadFail.setVisibility(View.GONE);
	}

	public void showLoad() {
		mTxtLoad.setText("正在加载更新内容..");
		// GONE rather than INVISIBLE, so hidden parts take no space in the dialog.
		mLayContent.setVisibility(View.GONE);
		mTxtLoad.setVisibility(View.VISIBLE);
		mBtnLoadFail.setVisibility(View.GONE);
	}

	public void showLoadFail() {
		mTxtLoad.setText("更新内容失败..");
		mLayContent.setVisibility(View.GONE);
		mTxtLoad.setVisibility(View.VISIBLE);
		// Only the failure state shows the retry button.
		mBtnLoadFail.setVisibility(View.VISIBLE);
	}
}

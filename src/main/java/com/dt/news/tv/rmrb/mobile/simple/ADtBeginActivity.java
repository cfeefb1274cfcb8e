/*
 * Abstract start screen whose back-button hook always returns true.
 */
package com.dt.news.tv.rmrb.mobile.simple;

/**
 * 开始界面
 *
 */
public abstract class ADtBeginActivity extends ADtUMActivity {

	@Override
	protected boolean onBtnBackClick() {
		return true;
	}
}

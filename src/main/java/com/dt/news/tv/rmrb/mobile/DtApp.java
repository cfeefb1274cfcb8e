/*
 * Application subclass that hands itself to DtGlobal once the process is created.
 */
package com.dt.news.tv.rmrb.mobile;

import android.app.Application;

public class DtApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		DtGlobal.setApp(this);
	}
}

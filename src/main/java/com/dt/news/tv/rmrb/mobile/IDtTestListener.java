/*
 * Callback interface whose single method receives a String message.
 */
package com.dt.news.tv.rmrb.mobile;

public interface IDtTestListener {
	public void onChanged(String message);
}

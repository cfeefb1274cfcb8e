/*
 * Implements every IDtOnLoadChangedListener callback as empty, so subclasses override only the
 * ones they need.
 */
package com.dt.news.tv.rmrb.mobile;

public class DtSimpleOnLoadChangedListener implements IDtOnLoadChangedListener{
	@Override
	public void onUpdateSwitch() {}
	@Override
	public void onUpdateContentList() {}
	@Override
	public void onUpdateHomeList() {}
	@Override
	public void onUpdateContentMedia() {}

}

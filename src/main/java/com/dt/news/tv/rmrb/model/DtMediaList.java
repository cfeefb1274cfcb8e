package com.dt.news.tv.rmrb.model;

import org.vwork.model.AVListModel;

/**
 * List of DtMedia models with the index of the selected item; -1 while nothing is selected.
 */
public class DtMediaList extends AVListModel<DtMedia> {
	private int mSelectedIndex = -1;

	public int getSelectedIndex() {
		return mSelectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		mSelectedIndex = selectedIndex;
	}
}

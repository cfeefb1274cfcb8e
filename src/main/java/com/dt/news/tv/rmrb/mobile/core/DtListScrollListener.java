package com.dt.news.tv.rmrb.mobile.core;

import android.widget.AbsListView;

/**
 * Asks the listener for more items when scrolling stops near the end of the list.
 */
public class DtListScrollListener implements AbsListView.OnScrollListener {
	private boolean mLoading;
	private int mLastItem;
	private AbsListView mListView;
	private IDtOnLoadMoreListener mLoadMoreListener;

	public DtListScrollListener(AbsListView view, IDtOnLoadMoreListener callBack) {
		mListView = view;
		mLoadMoreListener = callBack;
	}

	public void startLoad() {
		mLoading = true;
	}

	public void stopLoad() {
		mLoading = false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires once scrolling stops with the last visible row within four of the end. With 20
		// items, that is position 16 or later. The list must have an adapter set.
		if (scrollState == SCROLL_STATE_IDLE && mLastItem >= mListView.getAdapter().getCount() - 4 && !mLoading
				&& mLoadMoreListener != null && mLoadMoreListener.hasMore()) {
			// The flag is set before the callback, so a stopLoad call inside onLoadMore is not
			// overwritten.
			startLoad();
			mLoadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		mLastItem = view.getLastVisiblePosition();
	}

	public interface IDtOnLoadMoreListener {
		public void onLoadMore();

		public boolean hasMore();
	}
}

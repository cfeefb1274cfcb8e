/*
 * Abstract main screen that lists categories in a ListView and news items in a three-column
 * GridView, with a subclass supplying the counts, labels, images and click reactions through the
 * abstract methods. onLoadedView builds the views, both adapters and all listeners, so it must run
 * before setSelectFirst or any show method. Global notifier events drive redraws: LOAD_CLASS
 * rebuilds the category list, LOAD_MORE rebuilds the grid, and PLAYER_LAST_MEDIA requests the next
 * page when hasMore allows. Moving the grid selection near its end also requests the next page,
 * and the show methods switch one shared overlay between loading, success and failure.
 */
package com.dt.news.tv.rmrb.mobile.simple;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dt.news.tv.rmrb.mobile.common.DtNotifierTag;

import org.vwork.mobile.ui.AVListAdapter;
import org.vwork.mobile.ui.AVListAdapterItem;
import org.vwork.util.notifier.IVNotifierListener;
import org.vwork.util.notifier.VNotifier;

/**
 * 主界面
 *
 */
public abstract class ADtMainActivity extends ADtUMActivity {

	private static final int STATUS_NORMAL = 0;

	private static final int STATUS_LOAD = 1;

	private static final int STATUS_LOAD_FAIL = 2;

	private static final int STATUS_REFRESH = 3;

	private static final int STATUS_LOAD_MORE = 4;

	private ListView mListView;

	private GridView mGridView;

	private AVListAdapter mListAdapter;

	private AVListAdapter mGridAdapter;

	private View mClassView;

	private View mMediaView;

	private ProgressBar mProgressBar;

	private View mViewBg;

	private TextView mTextView;

	private Button mButton;

	private int mStatus = ADtMainActivity.STATUS_NORMAL;

	private AdapterView.OnItemClickListener mOnItemClickListener;

	@Override
	protected void onLoadedView() {

		mListView = findListViewById(R.id.main_list);
		// A transparent selector means the list draws no highlight of its own; a checked category
		// is marked by DtClassListItem instead.
		mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mGridView = findGridViewById(R.id.main_grid);
		mGridView.setSelector(this.getResources().getDrawable(
				R.drawable.news_list_item_background));
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				ADtMainActivity.this.onGridItemClick(position);
			}
		});

		mListAdapter = new AVListAdapter(this) {

			@Override
			protected AVListAdapterItem createItem(int type, int index) {
				return new DtClassListItem();
			}

			@Override
			protected void updateItemContent(int type, int index,
					AVListAdapterItem item) {
				System.out.println("i:" + type);
				// The type argument is used as the category position when reading the subclass
				// data, and isClassChecked picks the white-text, disabled-layout style.
				DtClassListItem dItem = (DtClassListItem) item;
				dItem.updateContent(getClassName(type),
						getClassImg(type), isClassChecked(type));
			}

			@Override
			public int getCount() {
				// Row count comes straight from getClassCount, so notifying the adapter rereads
				// the subclass's current list.
				return getClassCount();
			}
		};

		mGridAdapter = new AVListAdapter(this) {

			@Override
			protected AVListAdapterItem createItem(int type, int index) {
				return new DtMediaListItem();
			}

			@Override
			protected void updateItemContent(int type, int index,
					AVListAdapterItem item) {
				// Read once per cell; only the cell whose position equals it is drawn selected, so
				// with selectedIndex 2 cell 2 turns blue, and -1 highlights none.
				int selectedIndex = getCurMediaListSelectedIndex();
				DtMediaListItem mediaItem = (DtMediaListItem) item;
				mediaItem.updateContent(getMediaListItemTitle(type),
						getMediaListItemImg(type), getMediaListItemDate(type),
						getMediaListItemTime(type),
						getMediaListItemNewsTime(type), (type == selectedIndex));
			}

			@Override
			public int getCount() {
				return getMediaListCount();
			}
		};
		mListView.setAdapter(mListAdapter);

		/* 设置ListView选中事件 */
		mOnItemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Asks the rows to be redrawn from isClassChecked, then hands the tapped position
				// to the subclass.
				mListAdapter.notifyDataSetChanged();
				ADtMainActivity.this.onClassItemClick(position);
			}

		};
		// Kept in a field so setSelectFirst can replay this same click path.
		mListView.setOnItemClickListener(mOnItemClickListener);
		// Three columns per row; the load-more band below counts cells, not rows.
		mGridView.setNumColumns(3);
		mGridView.setAdapter(mGridAdapter);

		/* 事件1：刷新栏目列表 */
		VNotifier.getGlobalNotifier().addListener(this,
				DtNotifierTag.LOAD_CLASS, new IVNotifierListener() {

					@Override
					public void onNotify(int eventId, Object object) {
						// Invalidating, not just changing, makes the list rebuild all rows from
						// getClassCount after categories reload.
						mListAdapter.notifyDataSetInvalidated();

					}
				});
		/* 事件5：刷新新闻列表 */
		VNotifier.getGlobalNotifier().addListener(this,
				DtNotifierTag.LOAD_MORE, new IVNotifierListener() {

					@Override
					public void onNotify(int eventId, Object object) {
						mGridAdapter.notifyDataSetInvalidated();
					}
				});
		/* 事件257：还有更多时加载更多 */
		VNotifier.getGlobalNotifier().addListener(this,
				DtNotifierTag.PLAYER_LAST_MEDIA, new IVNotifierListener() {

					@Override
					public void onNotify(int eventId, Object object) {
						// Playback reaching the last item fetches another page only while hasMore
						// is true.
						if (hasMore())
							loadMore();
					}
				});
		mGridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// With 30 cells, positions 25 to 28 call loadMore, while 24 and the last cell 29
				// do not; each move inside that band calls it again, so loadMore must cope with
				// repeat calls.
				if (position > mGridView.getCount() - 6 && position < mGridView.getCount() -1)
					if (hasMore())
						loadMore();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		mProgressBar = findViewById(R.id.loading);
		mViewBg = findViewById(R.id.bg_view);
		mTextView = findTextViewById(R.id.txt_loading);
	}

	public void setSelectFirst() {
		// Replays a tap on the first category with a throwaway view and id 0, so the list redraws
		// and onClassItemClick(0) runs.
		mOnItemClickListener.onItemClick(mListView, new View(this.getContext()), 0,0);
	}

	/**
	 * 显示并加载更多成功
	 */
	public void showLoadMoreSur(){
		mViewBg.setVisibility(View.INVISIBLE);
		mProgressBar.setVisibility(View.INVISIBLE);
		mTextView.setVisibility(View.INVISIBLE);
		// Uses notifyDataSetChanged, whereas showRefreshSur invalidates, since here items are
		// added to the existing grid.
		mGridAdapter.notifyDataSetChanged();

	}
	
	/**
	 * 显示并加载更多失败
	 */
	public void showLoadMoreFail(){
		mViewBg.setVisibility(View.INVISIBLE);
		mProgressBar.setVisibility(View.INVISIBLE);
		mTextView.setVisibility(View.INVISIBLE);
		// Failure here only shows a toast, leaving the existing grid visible and usable.
		showToast("加载失败，请重新加载！");
	}

	/**
	 * 显示正在加载更多
	 */
	public void showLoadMore() {
		mProgressBar.setVisibility(View.VISIBLE);
		mViewBg.setVisibility(View.VISIBLE);
		mTextView.setVisibility(View.VISIBLE);
		mTextView.setText("正在努力加载！");
	}

	/**
	 * 显示正在刷新
	 */
	public void showRefresh(){
		mProgressBar.setVisibility(View.VISIBLE);
		mViewBg.setVisibility(View.VISIBLE);
		mTextView.setVisibility(View.VISIBLE);
		mTextView.setText("正在努力加载！");
	}

	/**
	 * 显示并刷新成功
	 */
	public void showRefreshSur(){
		mProgressBar.setVisibility(View.INVISIBLE);
		mTextView.setVisibility(View.INVISIBLE);
		mViewBg.setVisibility(View.INVISIBLE);
		// Invalidation rebuilds every cell, since a refresh replaces the grid's content.
		mGridAdapter.notifyDataSetInvalidated();
	}
	
	public void showRefreshFail(){
		mProgressBar.setVisibility(View.INVISIBLE);
		// Only the spinner hides; the background and failure text stay over the grid until another
		// state method runs.
		mViewBg.setVisibility(View.VISIBLE);
		mTextView.setVisibility(View.VISIBLE);
		mTextView.setText("加载失败！请重新加载！");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.main;
	}

	protected abstract boolean hasMore();

	protected abstract void loadMore();

	public abstract int getClassCount();

	public abstract String getClassName(int index);

	public abstract String getClassImg(int index);

	public abstract void onClassItemClick(int index);

	protected abstract boolean isClassChecked(int index);

	public abstract int getCurMediaListSelectedIndex();

	public abstract int getMediaListCount();

	public abstract void onGridItemClick(int index);

	public abstract String getMediaListItemTitle(int index);

	public abstract String getMediaListItemImg(int index);

	public abstract String getMediaListItemNewsUrl(int index);

	public abstract String getMediaListItemDate(int index);

	public abstract String getMediaListItemTime(int index);

	public abstract String getMediaListItemNewsTime(int index);

	/**
	 * Redraws the grid without touching the loading overlay.
	 */
	public void showGridAdapter(){
		mGridAdapter.notifyDataSetChanged();
	}
}

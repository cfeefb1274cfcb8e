/*
 * News grid cell showing a title, image, date, time and news time, rebound through updateContent
 * by the main screen's grid adapter. The cell matching the adapter's selected index gets a blue
 * background, every other a transparent one.
 */
package com.dt.news.tv.rmrb.mobile.simple;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import org.vwork.mobile.ui.AVListAdapterItem;
import org.vwork.util.VStringUtil;

/**
 * 新闻ListItem
 * 
 */
public class DtMediaListItem extends AVListAdapterItem {

	private static Bitmap LOAD_BITMAP;

	private TextView mTextTitle;

	private TextView mTextDate;

	private TextView mTextTime;

	private TextView mTextNewsTime;

	private ImageView mImgNews;

	private LinearLayout mLay;

	@Override
	protected int getLayoutId() {
		return R.layout.media_list_item;
	}

	@Override
	protected void onLoadedView() {
		mTextTitle = findTextViewById(R.id.txt_title);
		mImgNews = findImageViewById(R.id.img_news);
		mTextDate = findTextViewById(R.id.txt_date);
		mTextTime = findTextViewById(R.id.txt_time);
		mTextNewsTime = findTextViewById(R.id.txt_news_time);
		mLay = findLinearLayoutById(R.id.lay_full);
	}

	/**
	 * Sets a white or drawable background, which the next updateContent call replaces with blue or
	 * transparent.
	 */
	public void setSelected(boolean selected) {
		if (selected) {
			mLay.setBackgroundColor(Color.parseColor("#FFFFFF"));
		} else {
			mLay.setBackgroundResource(R.drawable.news_list_item_background);
		}
	}

	public void updateContent(String title, String imageUrl,
			String date, String time, String newsTime, boolean isSelected) {

		mTextTitle.setText(title);
		mTextDate.setText(date);
		mTextTime.setText(time);
		mTextNewsTime.setText(newsTime);
		// Decoded once on first bind and shared by every cell as the loading and failure image.
		if (LOAD_BITMAP == null) {
			LOAD_BITMAP = BitmapFactory.decodeResource(getContext()
					.getResources(), R.drawable.test_news_img);
		}
		// A null or empty URL uses a fixed resource and starts no download.
		if (VStringUtil.isNullOrEmpty(imageUrl)) {
			mImgNews.setImageResource(R.drawable.img_item_load);
		} else {
			BitmapUtils.create(getContext()).display(mImgNews, imageUrl,
					LOAD_BITMAP, LOAD_BITMAP);
		}

		// Set on every bind, so a reused item object never keeps an old highlight.
		if (isSelected) {
			mLay.setBackgroundColor(Color.BLUE);
		} else {
			mLay.setBackgroundColor(Color.TRANSPARENT);
		}
	}

}

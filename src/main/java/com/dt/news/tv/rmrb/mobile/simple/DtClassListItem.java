/*
 * Category row showing a title and an image, rebound through updateContent each time the main
 * screen's list adapter draws it. A checked row gets white text and a disabled layout, others
 * black text and an enabled one.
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
 * 栏目ListItem
 * 
 */
public class DtClassListItem extends AVListAdapterItem {

	/**
	 * Placeholder decoded once on first bind and shared by every row, as both loading and failure
	 * image.
	 */
	private static Bitmap LOAD_BITMAP;

	private ImageView mImgClassImg;

	private TextView mTextTitle;

	private LinearLayout mLay;

	private boolean mHasFirst;

	@Override
	protected int getLayoutId() {
		return R.layout.class_list_item;
	}

	@Override
	protected void onLoadedView() {
		mImgClassImg = findImageViewById(R.id.img_class);
		mTextTitle = findTextViewById(R.id.txt_title);
		mLay = findLinearLayoutById(R.id.lay_full);
	}

	public void updateContent(String title, String imageUrl,
			boolean isChecked) {

		mLay.setEnabled(!isChecked);
		mTextTitle.setTextColor(isChecked ? Color.WHITE : Color.BLACK);
		mTextTitle.setText(title);
		if (LOAD_BITMAP == null) {
			LOAD_BITMAP = BitmapFactory.decodeResource(getContext()
					.getResources(), R.drawable.laugh);
		}
		// A null or empty URL uses a fixed resource and starts no download.
		if (VStringUtil.isNullOrEmpty(imageUrl)) {
			mImgClassImg.setImageResource(R.drawable.class_loading);
		} else {
			BitmapUtils.create(getContext()).display(mImgClassImg, imageUrl,
					LOAD_BITMAP, LOAD_BITMAP);
		}

	}

}

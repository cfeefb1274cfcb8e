/*
 * Abstract news-detail screen showing one story's image, source, title and body beneath a loading
 * overlay with a retry button. A subclass fetches the story, passes it to updateViewContent and
 * switches between showLoading, showLoadingSur and showLoadingFail; the retry button calls reLoad.
 * onLoadedView binds every view, so it must run before any of these.
 */
package com.dt.news.tv.rmrb.mobile.simple;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import org.vwork.mobile.ui.AVActivity;
import org.vwork.util.VStringUtil;

/**
 * 新闻内容界面
 * 
 */
public abstract class ADtPlayActivity extends AVActivity {

	/**
	 * Placeholder decoded once and shared by every instance, used both while an image loads and
	 * when it fails.
	 */
	private static Bitmap LOAD_BITMAP;

	private ImageView mImgNews;

	private TextView mTextFrom;

	private TextView mTextTitle;

	private TextView mTextContent;

	private ProgressBar mProgressBar;

	private View mViewBg;

	private TextView mTextView;

	private Button mButton;

	@Override
	protected void onLoadedView() {
		mImgNews = findImageViewById(R.id.img_news);
		mTextFrom = findTextViewById(R.id.txt_from);
		mTextTitle = findTextViewById(R.id.txt_title);
		mTextContent = findTextViewById(R.id.txt_content);
		mProgressBar = findViewById(R.id.loading);
		mViewBg = findViewById(R.id.bg_view);
		mTextView = findTextViewById(R.id.txt_loading);
		mButton = findButtonById(R.id.btn_refresh);
		mButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				reLoad();
			}
		});
	}

	/**
	 * The refresh button asks the subclass to load the content again.
	 */
	protected abstract void reLoad();

	@Override
	protected int getLayoutId() {
		return R.layout.play;
	}

	public void updateViewContent(String imageUrl, String from, String title,
			String content) {

		mTextFrom.setText(from);
		mTextTitle.setText(title);
		mTextContent.setText(content);
		// Decoded lazily on first use, since a Context is needed for the resources.
		if (LOAD_BITMAP == null) {
			LOAD_BITMAP = BitmapFactory.decodeResource(getContext()
					.getResources(), R.drawable.test_news_img);
		}
		// A null or empty URL shows a fixed resource and starts no download.
		if (VStringUtil.isNullOrEmpty(imageUrl)) {
			mImgNews.setImageResource(R.drawable.img_item_load);
		} else {
			// xUtils BitmapUtils fills the view from the URL, showing the placeholder while
			// loading and on failure.
			BitmapUtils.create(getContext()).display(mImgNews, imageUrl,
					LOAD_BITMAP, LOAD_BITMAP);
		}
	}

	public void showLoadingSur(){
		mViewBg.setVisibility(View.INVISIBLE);
		mProgressBar.setVisibility(View.INVISIBLE);
		mTextView.setVisibility(View.INVISIBLE);
		mButton.setVisibility(View.INVISIBLE);
		mTextTitle.setVisibility(View.VISIBLE);
		mTextFrom.setVisibility(View.VISIBLE);
		mTextContent.setVisibility(View.VISIBLE);
		mTextContent.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Hides the story text and shows the failure message with the retry button, so the user can
	 * ask for reLoad.
	 */
	public void showLoadingFail(){
		mTextTitle.setVisibility(View.INVISIBLE);
		mTextFrom.setVisibility(View.INVISIBLE);
		mTextContent.setVisibility(View.INVISIBLE);
		mTextContent.setVisibility(View.INVISIBLE);
		mProgressBar.setVisibility(View.INVISIBLE);
		mTextView.setVisibility(View.VISIBLE);
		mTextView.setText("加载失败！点击重新加载！");
		mButton.setVisibility(View.VISIBLE);
		mViewBg.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The retry button is hidden while loading, so reLoad cannot be triggered again mid-load.
	 */
	public void showLoading(){
		mProgressBar.setVisibility(View.VISIBLE);
		mViewBg.setVisibility(View.VISIBLE);
		mTextView.setVisibility(View.VISIBLE);
		mTextView.setText("正在努力加载！");
		mButton.setVisibility(View.INVISIBLE);
		mTextTitle.setVisibility(View.INVISIBLE);
		mTextFrom.setVisibility(View.INVISIBLE);
		mTextContent.setVisibility(View.INVISIBLE);
		mTextContent.setVisibility(View.INVISIBLE);
	}
}

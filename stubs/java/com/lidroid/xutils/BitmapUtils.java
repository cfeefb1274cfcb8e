/* Replacement for the xUtils image loader, which cannot be had: written from this project's callers. */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows a picture from a URL: the loading bitmap at once, then the picture fetched and decoded off
 * the main thread, or the failed bitmap when it can't be had.
 */
public class BitmapUtils {
	private static final int TIMEOUT = 10000;

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	public static BitmapUtils create(Context context) {
		return new BitmapUtils();
	}

	public void display(final ImageView view, final String url, Bitmap loadingBitmap, final Bitmap failedBitmap) {
		view.setImageBitmap(loadingBitmap);
		// A view bound again in the meantime shows only its latest URL.
		view.setTag(url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(view.getTag())) {
							view.setImageBitmap(bitmap != null ? bitmap : failedBitmap);
						}
					}
				});
			}
		}, "bitmap").start();
	}

	private static Bitmap load(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				InputStream in = conn.getInputStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				return bitmap;
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}
}

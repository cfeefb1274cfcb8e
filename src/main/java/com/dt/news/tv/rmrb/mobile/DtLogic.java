/*
 * Two small listener registries: listeners grouped by an integer tag, and a flat list that
 * receives string messages. registerNotifty adds a listener once per tag, and sendNotifty calls
 * that tag's listeners in registration order. begin and remove send fixed messages to every
 * flat-list listener through mSelfListener.
 */
package com.dt.news.tv.rmrb.mobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DtLogic {
	private HashMap<Integer, List<IDtNotityChangedListener>> mContent = new HashMap<Integer, List<IDtNotityChangedListener>>();
	private List<IDtTestListener> mListeners = new ArrayList<IDtTestListener>();
	
	private IDtTestListener mSelfListener = new IDtTestListener() {
		
		@Override
		public void onChanged(String msg) {
			for (int i = 0; i < mListeners.size(); i ++) {
				mListeners.get(i).onChanged(msg);
			}
		}
	};
	
	/**
	 * A listener already under this tag is skipped, but the same listener may sit under several
	 * tags.
	 */
	public void registerNotifty(int tage, IDtNotityChangedListener l) {
		if (!mContent.containsKey(tage)) {
			List<IDtNotityChangedListener> list = new ArrayList<IDtNotityChangedListener>();
			list.add(l);
			mContent.put(tage, list);
		} else {
			List<IDtNotityChangedListener> list = mContent.get(tage);
			if (!list.contains(l)) {
				mContent.get(tage).add(l);
			}
		}
	}
	
	public void sendNotifty(int tage, Object object) {
		List<IDtNotityChangedListener> list = mContent.get(tage);
		// Tags that were never registered are ignored.
		if (list == null)
			return;
		for (int i = 0; i < list.size(); i ++) {
			IDtNotityChangedListener listener = list.get(i);
			listener.onNotity(tage, object);
		}
	}
	
	public void addListener(IDtTestListener l) {
		// No duplicate check here; removeListener drops only the first matching entry.
		mListeners.add(l);
	}
	
	public void removeListener(IDtTestListener l) {
		mListeners.remove(l);
	}
	
	public void begin() {
		mSelfListener.onChanged("begin");
	}
	
	public void remove() {
		mSelfListener.onChanged("remove");
	}
	
	public interface IDtNotityChangedListener {
		public void onNotity(int tage, Object object);
	}

}

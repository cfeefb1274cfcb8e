/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.util.notifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners by tag, each with its owner; a notification reaches them through the handler that
 * setHandler gave, or at once when there is none.
 */
public class VNotifier {
	private static final VNotifier GLOBAL = new VNotifier();

	private final List<Object[]> mEntries = new ArrayList<Object[]>();
	private IVNotifierHandler mHandler;

	public static VNotifier getGlobalNotifier() {
		return GLOBAL;
	}

	public void setHandler(IVNotifierHandler handler) {
		mHandler = handler;
	}

	public synchronized void addListener(Object owner, int tag, IVNotifierListener listener) {
		mEntries.add(new Object[] { owner, tag, listener });
	}

	/**
	 * Drops every listener that the owner added.
	 */
	public synchronized void removeListener(Object owner) {
		for (int i = mEntries.size() - 1; i >= 0; i--) {
			if (mEntries.get(i)[0] == owner) {
				mEntries.remove(i);
			}
		}
	}

	/**
	 * Runs the work on the handler's thread.
	 */
	public void post(Runnable runnable) {
		if (mHandler == null) {
			runnable.run();
		} else {
			mHandler.post(runnable);
		}
	}

	public void notifyListener(final int tag, final Object data) {
		post(new Runnable() {
			@Override
			public void run() {
				for (IVNotifierListener listener : listenersOf(tag)) {
					listener.onNotify(tag, data);
				}
			}
		});
	}

	private synchronized List<IVNotifierListener> listenersOf(int tag) {
		List<IVNotifierListener> listeners = new ArrayList<IVNotifierListener>();
		for (Object[] entry : mEntries) {
			if ((Integer) entry[1] == tag) {
				listeners.add((IVNotifierListener) entry[2]);
			}
		}
		return listeners;
	}
}

/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.mobile.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Creates each item with createItem and binds it with updateItemContent; both get the position as
 * their first argument and the view type as their second. A recycled view keeps its item.
 */
public abstract class AVListAdapter extends BaseAdapter {
	private final Context mContext;

	public AVListAdapter(Context context) {
		mContext = context;
	}

	protected abstract AVListAdapterItem createItem(int type, int index);

	protected abstract void updateItemContent(int type, int index, AVListAdapterItem item);

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null || !(view.getTag() instanceof AVListAdapterItem)) {
			view = createItem(position, getItemViewType(position)).createView(mContext, parent);
		}
		updateItemContent(position, getItemViewType(position), (AVListAdapterItem) view.getTag());
		return view;
	}
}

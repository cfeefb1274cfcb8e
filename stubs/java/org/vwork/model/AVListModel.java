/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of models; merge appends the other list's items.
 */
public abstract class AVListModel<T extends IVModel> implements IVModel {
	private final List<T> mItems = new ArrayList<T>();

	public void add(T item) {
		mItems.add(item);
	}

	public T get(int index) {
		return mItems.get(index);
	}

	public int count() {
		return mItems.size();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void merge(IVModel model) {
		mItems.addAll(((AVListModel<T>) model).mItems);
	}

	@Override
	public String toString() {
		return mItems.toString();
	}
}

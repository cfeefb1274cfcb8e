/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.model;

/**
 * Keeps values by int key, from 0 to getMemberCount() - 1; an unset number reads as 0 and an unset
 * object as null. equals and hashCode stay Object's.
 */
public abstract class AVIKeyDictionaryModel implements IVModel {
	private Object[] mValues;

	protected abstract int getMemberCount();

	private Object[] values() {
		if (mValues == null) {
			mValues = new Object[getMemberCount()];
		}
		return mValues;
	}

	protected void putInt(int key, int value) {
		values()[key] = value;
	}

	protected void putLong(int key, long value) {
		values()[key] = value;
	}

	protected void putString(int key, String value) {
		values()[key] = value;
	}

	protected void putModel(int key, IVModel value) {
		values()[key] = value;
	}

	protected int getInt(int key) {
		Object value = values()[key];
		return value == null ? 0 : ((Number) value).intValue();
	}

	protected long getLong(int key) {
		Object value = values()[key];
		return value == null ? 0 : ((Number) value).longValue();
	}

	protected String getString(int key) {
		return (String) values()[key];
	}

	protected IVModel getModel(int key, Class<? extends IVModel> type) {
		return type.cast(values()[key]);
	}

	protected boolean has(int key) {
		return values()[key] != null;
	}

	@Override
	public void merge(IVModel model) {
		Object[] other = ((AVIKeyDictionaryModel) model).values();
		Object[] own = values();
		for (int i = 0; i < other.length && i < own.length; i++) {
			if (other[i] != null) {
				own[i] = other[i];
			}
		}
	}
}

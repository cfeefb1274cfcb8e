/* Replacement for the org.vwork framework, which cannot be had: written from this project's callers. */
package org.vwork.model.collection;

/**
 * One key and value pair.
 */
public class VSKeyDictionaryEntry {
	private final String mKey;
	private final Object mValue;

	public VSKeyDictionaryEntry(String key, Object value) {
		mKey = key;
		mValue = value;
	}

	public String getKey() {
		return mKey;
	}

	public Object getValue() {
		return mValue;
	}
}

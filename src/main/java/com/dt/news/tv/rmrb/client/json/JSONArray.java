package com.dt.news.tv.rmrb.client.json;

/**
 * JSON array for the converters, over Android's org.json.
 */
public class JSONArray {
	private final org.json.JSONArray mArray;

	public JSONArray(String text) throws JSONException {
		try {
			mArray = new org.json.JSONArray(text);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	JSONArray(org.json.JSONArray array) {
		mArray = array;
	}

	public int length() {
		return mArray.length();
	}

	public JSONObject getJSONObject(int index) throws JSONException {
		try {
			return new JSONObject(mArray.getJSONObject(index));
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	@Override
	public String toString() {
		return mArray.toString();
	}
}

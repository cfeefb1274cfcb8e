package com.dt.news.tv.rmrb.client.json;

/**
 * JSON object for the converters; parsing is handed on to Android's org.json, and its errors
 * become this package's JSONException.
 */
public class JSONObject {
	private final org.json.JSONObject mObject;

	public JSONObject(String text) throws JSONException {
		try {
			mObject = new org.json.JSONObject(text);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	JSONObject(org.json.JSONObject object) {
		mObject = object;
	}

	public int getInt(String name) throws JSONException {
		try {
			return mObject.getInt(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public String getString(String name) throws JSONException {
		try {
			return mObject.getString(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public String optString(String name, String fallback) {
		return mObject.optString(name, fallback);
	}

	public JSONArray getJSONArray(String name) throws JSONException {
		try {
			return new JSONArray(mObject.getJSONArray(name));
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	@Override
	public String toString() {
		return mObject.toString();
	}
}

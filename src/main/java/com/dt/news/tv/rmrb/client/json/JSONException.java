package com.dt.news.tv.rmrb.client.json;

public class JSONException extends Exception {
	public JSONException(String message) {
		super(message);
	}
}

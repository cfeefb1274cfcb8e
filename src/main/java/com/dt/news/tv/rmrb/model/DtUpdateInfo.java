/*
 * Holds one update record as integer-keyed fields: version, content and url as strings, and type
 * as an int. Setters store under their key and return this for chaining, getters read the key
 * back, and has methods report presence. toString lists only the fields that are present.
 */
package com.dt.news.tv.rmrb.model;

import org.vwork.model.AVIKeyDictionaryModel;

public class DtUpdateInfo extends AVIKeyDictionaryModel {
	private static final int VERSION = 0;
	private static final int CONTENT = 1;
	private static final int URL     = 2;
	private static final int TYPE    = 3;

	@Override
	protected int getMemberCount() {
		// Kept equal to the four key constants, 0 to 3.
		return 4;
	}
	
	public DtUpdateInfo setVersion(String version) {
		putString(VERSION, version);
		return this;
	}
	
	public DtUpdateInfo setContent(String content) {
		putString(CONTENT, content);
		return this;
	}
	
	public DtUpdateInfo setUrl(String url) {
		putString(URL, url);
		return this;
	}
	
	public DtUpdateInfo setType(int type) {
		putInt(TYPE, type);
		return this;
	}
	
	public String getVersion() {
		return getString(VERSION);
	}
	
	public String getContent() {
		return getString(CONTENT);
	}
	
	public String getUrl() {
		return getString(URL);
	}
	
	public int getType() {
		return getInt(TYPE);
	}
	
	public boolean hasVersion() {
		return has(VERSION);
	}
	
	public boolean hasContent() {
		return has(CONTENT);
	}
	
	public boolean hasUrl() {
		return has(URL);
	}
	
	public boolean hasType() {
		return has(TYPE);
	}
	
	@Override
	public String toString() {
		// Same format as the other models. With only VERSION=2 and TYPE=1 set, the result is "{
		// VERSION=2  TYPE=1 }"; with none set, it is "{ }".
		StringBuilder builder = new StringBuilder();
		builder.append("{ ");
		if(hasVersion()) {
	        builder.append("VERSION=").append(getVersion()).append("  ");
		}
		if(hasContent()) {
			builder.append("CONTENT=").append(getContent()).append("  ");
		}
		if(hasUrl()) {
			builder.append("URL=").append(getUrl()).append("  ");
		}
		if(hasType()) {
		    builder.append("TYPE=").append(getType()).append("  ");
		}
		return builder.toString().trim() + " }";	
	}
}

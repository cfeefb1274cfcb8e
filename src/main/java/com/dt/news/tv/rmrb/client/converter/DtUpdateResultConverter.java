/*
 * Parses a JSON object into a DtUpdateInfo with version, url, content and an integer type; the
 * content is read from the key context, and a missing key or a non-integer type throws
 * JSONException.
 */
package com.dt.news.tv.rmrb.client.converter;

import com.dt.news.tv.rmrb.client.IDtProtocolResultConverter;
import com.dt.news.tv.rmrb.model.DtUpdateInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.vwork.model.IVModel;

public class DtUpdateResultConverter implements IDtProtocolResultConverter {
	@Override
	public IVModel convert(String result) throws JSONException {
		JSONObject jo = new JSONObject(result);
		DtUpdateInfo updateInfo = new DtUpdateInfo();
		updateInfo.setVersion(jo.getString("version"));
		updateInfo.setUrl(jo.getString("url"));
		updateInfo.setContent(jo.getString("context"));
		updateInfo.setType(jo.getInt("type"));
		return updateInfo;
	}
}

/*
 * Parses a JSON object into a new DtMedia holding content, title, big image and source, read from
 * the newstext, title, contentpic and befrom keys; any missing key throws JSONException.
 */
package com.dt.news.tv.rmrb.client.converter;

import com.dt.news.tv.rmrb.client.IDtProtocolResultConverter;
import com.dt.news.tv.rmrb.model.DtMedia;

import org.json.JSONException;
import org.json.JSONObject;
import org.vwork.model.IVModel;

public class DtGetMediaContentResultConverter implements IDtProtocolResultConverter {
    @Override
    public IVModel convert(String result) throws JSONException {
        JSONObject json = new JSONObject(result);
        DtMedia media = new DtMedia();
        media.setContent(json.getString("newstext"));
        media.setTitle(json.getString("title"));
        media.setBigImg(json.getString("contentpic"));
        media.setSource(json.getString("befrom"));
        return media;
    }
}

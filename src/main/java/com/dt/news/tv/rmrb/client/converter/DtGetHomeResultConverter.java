/*
 * Parses a JSON object holding a newsClass array and a newsList array into a DtClassList. Two
 * fixed entries with ids -1 and 0 come first, then one DtClass per newsClass element. The newsList
 * array is serialized back to text, parsed by DtGetMediaListConverter, and the resulting media
 * list is attached to the id-0 entry.
 */
package com.dt.news.tv.rmrb.client.converter;

import com.dt.news.tv.rmrb.client.IDtProtocolResultConverter;
import com.dt.news.tv.rmrb.model.DtClass;
import com.dt.news.tv.rmrb.model.DtClassList;
import com.dt.news.tv.rmrb.model.DtMediaList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.vwork.model.IVModel;

public class DtGetHomeResultConverter implements IDtProtocolResultConverter {

    @Override
    public IVModel convert(String result) throws JSONException {
        JSONObject jo = new JSONObject(result);
    	JSONArray arr = jo.getJSONArray("newsClass");
        DtClassList classes = new DtClassList();
        classes.add(new DtClass().setId(-1).setTitle("收藏").setIcon(""));
        classes.add(new DtClass().setId(0).setTitle("最新").setIcon(""));
        int count = arr.length();
        for (int i = 0; i < count; i++) {
            JSONObject o = arr.getJSONObject(i);
            DtClass cls = new DtClass();
            cls.setId(o.getInt("id"));
            cls.setTitle(o.getString("title"));
            cls.setIcon(o.optString("image",""));
            classes.add(cls);
        }
        arr = jo.getJSONArray("newsList");
        DtMediaList medias = (DtMediaList) new DtGetMediaListConverter().convert(arr.toString());
        // Index 1 is always the id-0 entry, because the two fixed entries are added before any
        // parsed class.
        classes.get(1).setMediaList(medias);
        return classes;
    }
}

/*
 * Parses a JSON array text into a DtClassList, building one DtClass per element, in array order,
 * from its id, title and optional image fields.
 */
package com.dt.news.tv.rmrb.client.converter;

import com.dt.news.tv.rmrb.client.IDtProtocolResultConverter;
import com.dt.news.tv.rmrb.model.DtClass;
import com.dt.news.tv.rmrb.model.DtClassList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.vwork.model.IVModel;

public class DtGetClassListResultConverter implements IDtProtocolResultConverter {
    @Override
    public IVModel convert(String result) throws JSONException {
        JSONArray arr = new JSONArray(result);
        DtClassList classes = new DtClassList();
        int count = arr.length();

        for (int i = 0; i < count; i++) {
            JSONObject o = arr.getJSONObject(i);
            DtClass cls = new DtClass();
            // getInt and getString throw JSONException when id or title is missing, which aborts
            // the whole conversion; a missing image just becomes an empty icon.
            cls.setId(o.getInt("id"));
            cls.setTitle(o.getString("title"));
            cls.setIcon(o.optString("image",""));
            classes.add(cls);
        }
        return classes;
    }
}

/*
 * Builds fixed request parameters and ignores the model, so the home request always sends classId
 * 0 and perPage 50. Class 0 is the entry that DtGetHomeResultConverter fills with the news list.
 */
package com.dt.news.tv.rmrb.client.generator;

import com.dt.news.tv.rmrb.client.IDtProtocolParamsGenerator;

import java.util.ArrayList;

import org.vwork.model.IVModel;
import org.vwork.model.collection.VSKeyDictionaryEntry;

public class DtGetHomeGenerator implements IDtProtocolParamsGenerator {
    @Override
    public ArrayList<VSKeyDictionaryEntry> generator(IVModel model) throws ClassCastException {
        ArrayList<VSKeyDictionaryEntry> params = new ArrayList<VSKeyDictionaryEntry>();
        params.add(new VSKeyDictionaryEntry("classId", 0));
        params.add(new VSKeyDictionaryEntry("perPage", 50));
        return params;
    }
}

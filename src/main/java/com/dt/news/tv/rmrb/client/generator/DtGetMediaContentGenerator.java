/*
 * Turns a DtMedia into a single newsId parameter holding its id. A model of another type throws
 * ClassCastException, and a null model throws NullPointerException at getId.
 */
package com.dt.news.tv.rmrb.client.generator;

import com.dt.news.tv.rmrb.client.IDtProtocolParamsGenerator;
import com.dt.news.tv.rmrb.model.DtMedia;

import java.util.ArrayList;

import org.vwork.model.IVModel;
import org.vwork.model.collection.VSKeyDictionaryEntry;

public class DtGetMediaContentGenerator implements IDtProtocolParamsGenerator {
    @Override
    public ArrayList<VSKeyDictionaryEntry> generator(IVModel model) throws ClassCastException {
        DtMedia media = (DtMedia)model;
        ArrayList<VSKeyDictionaryEntry> entries = new ArrayList<VSKeyDictionaryEntry>();
        entries.add(new VSKeyDictionaryEntry("newsId", media.getId()));
        return entries;
    }
}

/*
 * Turns a DtClass into the parameters of a media list request. classId is always sent; perPage,
 * currentPage, beginNewsId and endNewsId are sent only when the class reports that value as set. A
 * model that is not a DtClass makes the cast throw ClassCastException.
 */
package com.dt.news.tv.rmrb.client.generator;

import com.dt.news.tv.rmrb.client.IDtProtocolParamsGenerator;
import com.dt.news.tv.rmrb.model.DtClass;

import java.util.ArrayList;

import org.vwork.model.IVModel;
import org.vwork.model.collection.VSKeyDictionaryEntry;

public class DtGetMediaListGenerator implements IDtProtocolParamsGenerator {
    @Override
    public ArrayList<VSKeyDictionaryEntry> generator(IVModel model) throws ClassCastException {
        DtClass cls = (DtClass)model;
        ArrayList<VSKeyDictionaryEntry> params = new ArrayList<VSKeyDictionaryEntry>();
        params.add(new VSKeyDictionaryEntry("classId", cls.getId()));
        // Unset paging fields are left out rather than given defaults, so a DtClass with only an
        // id yields just the classId parameter.
        if (cls.hasPerPage()) {
            params.add(new VSKeyDictionaryEntry("perPage", cls.getPerPage()));
        }
        if (cls.hasCurPage()) {
            params.add(new VSKeyDictionaryEntry("currentPage", cls.getCurPage()));
        }
        if (cls.hasBeginMediaId()) {
            params.add(new VSKeyDictionaryEntry("beginNewsId", cls.getBeginMediaId()));
        }
        if (cls.hasEndMediaId()) {
            params.add(new VSKeyDictionaryEntry("endNewsId", cls.getEndMediaId()));
        }
        return params;
    }
}

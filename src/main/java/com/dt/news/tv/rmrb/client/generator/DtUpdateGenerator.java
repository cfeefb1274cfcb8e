/*
 * Turns a DtUpdateInfo into one version parameter holding its version string. A model of another
 * type throws ClassCastException, and a null model throws NullPointerException.
 */
package com.dt.news.tv.rmrb.client.generator;

import com.dt.news.tv.rmrb.client.IDtProtocolParamsGenerator;
import com.dt.news.tv.rmrb.model.DtUpdateInfo;

import java.util.ArrayList;

import org.vwork.model.IVModel;
import org.vwork.model.collection.VSKeyDictionaryEntry;

public class DtUpdateGenerator implements IDtProtocolParamsGenerator {
	@Override
	public ArrayList<VSKeyDictionaryEntry> generator(IVModel model)
			throws ClassCastException {
		DtUpdateInfo updateInfo = (DtUpdateInfo)model;
        ArrayList<VSKeyDictionaryEntry> params = new ArrayList<VSKeyDictionaryEntry>();
        params.add(new VSKeyDictionaryEntry("version", updateInfo.getVersion()));
        return params;
	}
}

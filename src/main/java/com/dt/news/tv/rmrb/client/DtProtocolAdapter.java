/*
 * Maps each protocol number from DtProtocol to the three parts a text request needs: the action
 * name sent to the server, the GET parameters built from the request model, and the converter that
 * parses the response text into a model. Each method switches on the same constants independently,
 * so adding a protocol means adding a case to all three. A fresh generator or converter is created
 * per call, and the adapter itself holds no state.
 */
package com.dt.news.tv.rmrb.client;

import com.dt.news.tv.rmrb.client.converter.DtGetClassListResultConverter;
import com.dt.news.tv.rmrb.client.converter.DtGetHomeResultConverter;
import com.dt.news.tv.rmrb.client.converter.DtGetMediaContentResultConverter;
import com.dt.news.tv.rmrb.client.converter.DtGetMediaListConverter;
import com.dt.news.tv.rmrb.client.converter.DtUpdateResultConverter;
import com.dt.news.tv.rmrb.client.generator.DtGetHomeGenerator;
import com.dt.news.tv.rmrb.client.generator.DtGetMediaContentGenerator;
import com.dt.news.tv.rmrb.client.generator.DtGetMediaListGenerator;
import com.dt.news.tv.rmrb.client.generator.DtUpdateGenerator;

import java.util.ArrayList;

import org.json.JSONException;
import org.vwork.model.IVModel;
import org.vwork.model.VModelException;
import org.vwork.model.collection.VSKeyDictionaryEntry;

public class DtProtocolAdapter implements IDtProtocolAdapter {

	public DtProtocolAdapter() {
	}

	@Override
	public String getAction(int protocol) {
		// An unrecognised protocol falls through every case and returns null.
		String action = null;

		switch (protocol) {
		case DtProtocol.PROTOCOL_GET_CLASS_LIST:
			action = "getNewsClass";
			break;
		case DtProtocol.PROTOCOL_GET_MEDIA_LIST:
			action = "getNewsList";
			break;
		case DtProtocol.PROTOCOL_GET_MEDIA_CONTENT:
			action = "getNewsContent";
			break;
		case DtProtocol.PROTOCOL_GET_HOME:
			action = "getNewsClassAndList";
			break;
		case DtProtocol.PROTOCOL_UPDATE:
			action = "AppUpdate";
			break;
		}

		return action;
	}

	@Override
	public ArrayList<VSKeyDictionaryEntry> getHttpParams(int protocol,
			IVModel requestModel) {
		ArrayList<VSKeyDictionaryEntry> params = null;

		// PROTOCOL_GET_CLASS_LIST has no case here, so it gets null params, which DtTextRequester
		// turns into an empty query string.
		IDtProtocolParamsGenerator generator = null;
		switch (protocol) {
		case DtProtocol.PROTOCOL_GET_MEDIA_LIST:
			generator = new DtGetMediaListGenerator();
			break;
		case DtProtocol.PROTOCOL_GET_MEDIA_CONTENT:
			generator = new DtGetMediaContentGenerator();
			break;
		case DtProtocol.PROTOCOL_GET_HOME:
			generator = new DtGetHomeGenerator();
			break;
		case DtProtocol.PROTOCOL_UPDATE:
			generator = new DtUpdateGenerator();
			break;
		}

		if (generator != null) {
			// The interface declares ClassCastException for a model of the wrong type. It is not
			// caught here and reaches the generic error branch in DtTextRequester.
			params = generator.generator(requestModel);
		}

		return params;
	}

	@Override
	public IVModel convertResult(int protocol, String text)
			throws VModelException {
		IVModel result = null;

		IDtProtocolResultConverter converter = null;
		try {
			
			// Only JSON parse errors are translated; an unknown protocol returns null without any
			// error.
			switch (protocol) {
			case DtProtocol.PROTOCOL_GET_CLASS_LIST:
				converter = new DtGetClassListResultConverter();
				result = converter.convert(text);
				break;
			case DtProtocol.PROTOCOL_GET_MEDIA_LIST:
				converter = new DtGetMediaListConverter();
				result = converter.convert(text);
				break;
			case DtProtocol.PROTOCOL_GET_MEDIA_CONTENT:
				converter = new DtGetMediaContentResultConverter();
				result = converter.convert(text);
				break;
			case DtProtocol.PROTOCOL_GET_HOME:
				converter = new DtGetHomeResultConverter();
				result = converter.convert(text);
				break;
			case DtProtocol.PROTOCOL_UPDATE:
				converter = new DtUpdateResultConverter();
				result = converter.convert(text);
				break;
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			// Rethrown as VModelException so that DtTextRequester reports it under its
			// parse-failure prefix.
			throw new VModelException("格式错误");
		}

		return result;
	}
}

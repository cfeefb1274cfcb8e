/*
 * Parses a JSON array of news items into a DtMediaList, with one DtMedia per element. Each item
 * gets an id, title, thumbnail, date, time, audio link, duration and size, and getAudioSizeStr
 * turns the byte count into a short label stored beside the raw size.
 */
package com.dt.news.tv.rmrb.client.converter;

import com.dt.news.tv.rmrb.client.IDtProtocolResultConverter;
import com.dt.news.tv.rmrb.model.DtMedia;
import com.dt.news.tv.rmrb.model.DtMediaList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.vwork.model.IVModel;

public class DtGetMediaListConverter implements IDtProtocolResultConverter {
	@Override
	public IVModel convert(String result) throws JSONException {
		JSONArray array = new JSONArray(result);
		DtMediaList medias = new DtMediaList();
		int count = array.length();
		for (int i = 0; i < count; i++) {
			JSONObject o = array.getJSONObject(i);
			DtMedia media = new DtMedia();
			media.setId(o.getString("id"));
			media.setTitle(o.getString("title"));
			media.setSmallImg(o.getString("titlepic"));
			String dateTime = o.getString("newstime");
			// For a value shaped like yyyy-MM-dd HH:mm:ss, characters 5-9 give MM-dd and 11-15
			// give HH:mm; a shorter string throws StringIndexOutOfBoundsException.
			media.setDate(dateTime.substring(5, 10));
			media.setTime(dateTime.substring(11, 16));
			media.setAudio(o.getString("record"));
			// A duration written 3′25″ becomes 3:25.
			String audioTime = o.getString("mp3_time").replace('′', ':').replace("″", "");
			media.setAudioTime(audioTime);
			// filesize arrives as a string; a non-numeric value makes Long.parseLong throw
			// NumberFormatException.
			long size = Long.parseLong(o.getString("filesize"));
			media.setAudioSize(size);
			media.setAudioSizeStr(getAudioSizeStr(size));
			medias.add(media);
		}
		return medias;
	}

	private static String getAudioSizeStr(long size) {
		String result = null;
		// Without this, zero would come out as 0.0K.
		if (size == 0)
			return "0K";
		double d;
		String s;
		if (size >= 1024 * 1024) {
			d = (double)size / (1024 * 1024);
			s = "M";
		} else {
			d = (double)size / (1024);
			s = "K";
		}
		String r = String.valueOf(d);
		// Keeps at most two digits after the point, truncating: 1000 bytes gives 0.9765625, cut to
		// 0.97K, while 1572864 bytes gives 1.5, kept as 1.5M.
		int l = r.indexOf('.');
		if (l == -1)
			l = r.length();
		else {
			if (l + 3 > r.length()) {
				l = r.length();
			} else {
				l += 3;
			}
		}
		result = r.substring(0, l) + s;
		return result;
	}

}

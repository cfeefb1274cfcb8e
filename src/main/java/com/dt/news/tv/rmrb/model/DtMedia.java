/*
 * Holds one media item as integer-keyed fields: id, title, content, small and big image strings,
 * date and time text, audio location, audio time, audio size as both a long and a string, and
 * source. Setters store under their key and return this for chaining, getters read the key back,
 * and has methods report presence. The item also serves as an IDtMedia whose answers are fixed,
 * except the URL, which is read from the audio field. A player handed this object therefore gets
 * the audio location.
 */
package com.dt.news.tv.rmrb.model;

import com.dt.media.framework.EDtMediaFormat;
import com.dt.media.framework.EDtMediaTypeMode;
import com.dt.media.model.IDtMedia;

import java.io.File;

import org.vwork.model.AVIKeyDictionaryModel;

public class DtMedia extends AVIKeyDictionaryModel implements IDtMedia {
	/**
	 * Key indices 0 to 11. Each field's setter, getter and has method share one constant.
	 */
	private static final int ID            = 0;
	private static final int TITLE         = 1;
	private static final int CONTENT       = 2;
	private static final int SMALL_IMG     = 3;
	private static final int BIG_IMG       = 4;
	private static final int DATE          = 5;
	private static final int TIME          = 6;
	private static final int AUDIO         = 7;
	private static final int AUDIO_TIME    = 8;
	private static final int AUDIO_SIZE    = 9;
	private static final int AUDIO_SIZE_STR= 10;
	private static final int SOURCE        = 11;
	
	
	@Override
	protected int getMemberCount() {
		// Kept equal to the twelve key constants above.
		return 12;
	}
	
	/**
	 * The id is a string here, unlike the int id of DtClass.
	 */
	public DtMedia setId(String id) {
	    putString(ID, id);
	    return this;
	}
	
	public DtMedia setTitle(String title) {
		putString(TITLE, title);
		return this;
	}
	
	public DtMedia setContent(String content) {
		putString(CONTENT, content);
		return this;
	}
	
	public DtMedia setSmallImg(String smallImg) {
		putString(SMALL_IMG, smallImg);
		return this;
	}
	
	public DtMedia setBigImg(String bigImg) {
		putString(BIG_IMG, bigImg);
		return this;
	}
	
	public DtMedia setDate(String date) {
		putString(DATE, date);
		return this;
	}
	
	public DtMedia setTime(String time) {
		putString(TIME, time);
		return this;
	}
	
	public DtMedia setAudio(String audio) {
		putString(AUDIO, audio);
		return this;
	}
	
	public DtMedia setAudioTime(String audioTime) {
		putString(AUDIO_TIME, audioTime);
		return this;
	}
	
	/**
	 * The long size and the AUDIO_SIZE_STR text are stored separately and neither is derived from
	 * the other, so they can disagree if only one is set.
	 */
	public DtMedia setAudioSize(long audioSize) {
		putLong(AUDIO_SIZE, audioSize);
		return this;
	}
	
	public DtMedia setAudioSizeStr(String audioSizeStr) {
		putString(AUDIO_SIZE_STR, audioSizeStr);
		return this;
	}
	
	public DtMedia setSource(String source) {
		putString(SOURCE, source);
		return this;
	}
	
	public String getId() {
	    return getString(ID);
	}
	
	public String getTitle() {
		return getString(TITLE);
	}
	
	public String getContent() {
		return getString(CONTENT);
	}
	
	public String getSmallImg() {
		return getString(SMALL_IMG);
	}
	
	public String getBigImg() {
		return getString(BIG_IMG);
	}
	
	public String getDate() {
		return getString(DATE);
	}
	
	public String getTime() {
		return getString(TIME);
	}
	
	public String getAudio() {
		return getString(AUDIO);
	}
	
	public String getAudioTime() {
		return getString(AUDIO_TIME);
	}
	
	public long getAudioSize() {
		return getLong(AUDIO_SIZE);
	}
	
	public String getAudioSizeStr() {
		return getString(AUDIO_SIZE_STR);
	}
	
	public String getSource() {
		return getString(SOURCE);
	}
	
	public boolean hasId() {
	    return has(ID);
	}
	
	public boolean hasTitle() {
		return has(TITLE);
	}
	
	public boolean hasContent() {
		return has(CONTENT);
	}

	public boolean hasSmallImg() {
		return has(SMALL_IMG);
	}
	
	public boolean hasBigImg() {
		return has(BIG_IMG);
	}
	
	public boolean hasDate() {
		return has(DATE);
	}
	
	public boolean hasTime() {
		return has(TIME);
	}
	
	public boolean hasAudio() {
		return has(AUDIO);
	}
	
	public boolean hasAudioTime() {
		return has(AUDIO_TIME);
	}
	
	public boolean hasAudioSize() {
		return has(AUDIO_SIZE);
	}
	
	public boolean hasAudioSizeStr() {
		return has(AUDIO_SIZE_STR);
	}
	
	public boolean hasSource() {
		return has(SOURCE);
	}
	
	@Override
	public String toString() {
		// Appends only present fields, two spaces after each, then trims before adding " }". With
		// only TITLE=A and SOURCE=B set, the result is "{ TITLE=A  SOURCE=B }"; with none set, it
		// is "{ }".
		StringBuilder builder = new StringBuilder();
		builder.append("{ ");
		if(hasId()) {
		    builder.append("ID=").append(getId()).append("  ");
		}
		if(hasTitle()) {
			builder.append("TITLE=").append(getTitle()).append("  ");
		}
		if(hasContent()) {
			builder.append("CONTENT=").append(getContent()).append("  ");
		}
		if(hasSmallImg()) {
			builder.append("SMALL_IMG=").append(getSmallImg()).append("  ");
		}
		if(hasBigImg()) {
			builder.append("BIG_IMG=").append(getBigImg()).append("  ");
		}
		if(hasDate()) {
			builder.append("DATE=").append(getDate()).append("  ");
		}
		if(hasTime()) {
			builder.append("TIME=").append(getTime()).append("  ");
		}
		if(hasAudio()) {
			builder.append("AUDIO=").append(getAudio()).append("  ");
		}
		if(hasAudioTime()) {
			builder.append("AUDIO_TIME=").append(getAudioTime()).append("  ");
		}
		if(hasAudioSize()) {
		    builder.append("AUDIO_SIZE=").append(getAudioSize()).append("  ");
		}
		if(hasAudioSizeStr()) {
			builder.append("AUDIO_SIZE_STR=").append(getAudioSizeStr()).append("  ");
		}
		if(hasSource()) {
			builder.append("SOURCE=").append(getSource()).append("  ");
		}
		return builder.toString().trim() + " }";
	}
	
	/* impl of IDtMedia */
	@Override
	public EDtMediaTypeMode isMediaType() {
		// Always Audio, whatever fields are set.
		return EDtMediaTypeMode.Audio;
	}

	@Override
	public EDtMediaFormat getMediaFormat() {
		// Always URL, so the media location comes from getURL rather than getFile.
		return EDtMediaFormat.URL;
	}

	@Override
	public String getURL() {
		// Returns the AUDIO field, the same value getAudio gives.
		return this.getAudio();
	}

	@Override
	public File getFile() {
		// No local file is offered; this returns null in every case.
		return null;
	}

	@Override
	public int getRav() {
		// Returns 0 for every item, independent of the stored fields.
		return 0;
	}	
}

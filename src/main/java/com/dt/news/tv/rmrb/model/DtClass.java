/*
 * Holds one class entry as integer-keyed fields: an id, a title, an icon, a nested DtMediaList,
 * paging values, and a begin and end media id. Each setter stores its value under its key constant
 * and returns this, so calls can chain. Each getter reads the same key back, and each has method
 * reports whether that key is present. toString builds a summary from only the fields that are
 * present.
 */
package com.dt.news.tv.rmrb.model;

import org.vwork.model.AVIKeyDictionaryModel;

public class DtClass extends AVIKeyDictionaryModel {
    /**
     * Key indices for the stored fields. A field's setter, getter and has method all use the same
     * constant, so changing one value moves that field for all three.
     */
    private static final int ID              = 0;
    private static final int TITLE           = 1;
    private static final int ICON            = 2;
    private static final int MEDIA_LIST      = 3;
    private static final int PER_PAGE        = 4;
    private static final int CUR_PAGE        = 5;
    private static final int BEGIN_MEDIA_ID  = 6;
    private static final int END_MEDIA_ID    = 7;

    @Override
    protected int getMemberCount() {
        // Kept equal to the eight key constants above, which run from 0 to 7.
        return 8;
    }

    public DtClass setId(int id) {
        putInt(ID, id);
        return this;
    }

    public DtClass setTitle(String title) {
        putString(TITLE, title);
        return this;
    }

    public DtClass setIcon(String icon) {
        putString(ICON, icon);
        return this;
    }

    public DtClass setMediaList(DtMediaList mediaList) {
        putModel(MEDIA_LIST, mediaList);
        return this;
    }

    public DtClass setPerPage(int perPage) {
        putInt(PER_PAGE, perPage);
        return this;
    }

    public DtClass setCurPage(int curPage) {
        putInt(CUR_PAGE, curPage);
        return this;
    }

    /**
     * The begin and end media ids are stored as long, while the class id and page values are int,
     * so each getter must be read with its matching type.
     */
    public DtClass setBeginMediaId(long beginId) {
        putLong(BEGIN_MEDIA_ID, beginId);
        return this;
    }

    public DtClass setEndMediaId(long endId) {
        putLong(END_MEDIA_ID, endId);
        return this;
    }

    public int getId() {
        return getInt(ID);
    }

    public String getTitle() {
        return getString(TITLE);
    }

    public String getIcon() {
        return getString(ICON);
    }

    public DtMediaList getMediaList() {
        // Passes DtMediaList.class so the stored entry is read back as that model type, then casts
        // the result.
        return (DtMediaList) this.getModel(MEDIA_LIST, DtMediaList.class);
    }

    public int getPerPage() {
        return getInt(PER_PAGE);
    }

    public int getCurPage() {
        return getInt(CUR_PAGE);
    }

    public long getBeginMediaId() {
        return getLong(BEGIN_MEDIA_ID);
    }

    public long getEndMediaId() {
        return getLong(END_MEDIA_ID);
    }

    public boolean hasId() {
        return has(ID);
    }

    public boolean hasTitle() {
        return has(TITLE);
    }

    public boolean hasIcon() {
        return has(ICON);
    }

    public boolean hasMediaList() {
        return has(MEDIA_LIST);
    }

    public boolean hasPerPage() {
        return has(PER_PAGE);
    }

    public boolean hasCurPage() {
        return has(CUR_PAGE);
    }

    public boolean hasBeginMediaId() {
    	return has(BEGIN_MEDIA_ID);
    }
    
    public boolean hasEndMediaId() {
    	return has(END_MEDIA_ID);
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only present fields are appended, each followed by two spaces. The final trim drops the
        // trailing spaces before the closing brace. With only ID=5 and TITLE=News set, the result
        // is "{ ID=5  TITLE=News }". With nothing set, "{" plus " }" gives "{ }".
        builder.append("{ ");
        if(hasId()) {
            builder.append("ID=").append(getId()).append("  ");
        }
        if(hasTitle()) {
            builder.append("TITLE=").append(getTitle()).append("  ");
        }
        if(hasIcon()) {
            builder.append("ICON=").append(getIcon()).append("  ");
        }
        if(hasMediaList()) {
            builder.append("MEDIA_LIST=").append(getMediaList()).append("  ");
        }
        if(hasPerPage()) {
            builder.append("PER_PAGE=").append(getPerPage()).append("  ");
        }
        if(hasCurPage()) {
            builder.append("CUR_PAGE=").append(getCurPage()).append("  ");
        }
        if(hasBeginMediaId()) {
            builder.append("BEGIN_MEDIA_ID=").append(getBeginMediaId()).append("  ");
        }
        if(hasEndMediaId()) {
            builder.append("END_MEDIA_ID=").append(getEndMediaId()).append("  ");
        }
        return builder.toString().trim() + " }";
    }
}

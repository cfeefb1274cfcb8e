/*
 * Describes one playable item; its format picks which of the getURL, getFile or getRav getters a
 * player reads, and its type picks audio or video.
 */
package com.dt.media.model;

import com.dt.media.framework.EDtMediaFormat;
import com.dt.media.framework.EDtMediaTypeMode;

import java.io.File;

public interface IDtMedia {

    /**
     * 资源是什么格式的
     */
    EDtMediaFormat getMediaFormat();

    /**
     *  URL格式时会使用
     */
    String getURL();

    /**
     *  File格式时会使用
     */
    File getFile();
    /**
     *  Rav格式时会使用
     */
    int getRav();
    /**
     * 资源是什么类型的
     */
    EDtMediaTypeMode isMediaType();
}

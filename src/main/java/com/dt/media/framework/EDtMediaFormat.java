package com.dt.media.framework;

/**
 * 资源的格式
 */
public enum EDtMediaFormat {
    /**URL类型资源*/
    URL,
    /**FILE文件类型资源*/
    File,
    /**Rav资源*/
    Rav
}

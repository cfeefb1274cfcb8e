package com.dt.media.framework;

/**
 * 资源的类型
 */
public enum  EDtMediaTypeMode {
    /**音频*/
    Audio,
    /**视频*/
    Video
}

package com.dt.media.framework;

/**
 * 播放器错误
 */
public enum EDtPlayerError {
    /**DataSource错误*/
    DataSource
}

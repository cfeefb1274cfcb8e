package com.dt.media.framework;

/**
 * 控制播放器的方式
 */
public enum EDtControlMode {
    /**暂停*/
    pause,
    /**重播*/
    replay,
    /**停止*/
    stop,
    /**下一个*/
    next,
    /**上一个*/
    prev,
    /**播放*/
    play
}

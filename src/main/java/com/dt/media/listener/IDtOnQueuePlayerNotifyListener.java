/*
 * Callbacks through which a queue player reports the index now playing and attempts to move past
 * either end.
 */
package com.dt.media.listener;

public interface IDtOnQueuePlayerNotifyListener {

    /**
     * 当当前播放第N个资源时调用
     * @param index
     */
    void curPlayIndex(int index);

    /**
     * 最后一个资源
     */
    void playLastMedia();

    /**
     * 最后一个资源点击next时调用
     */
    void nextLastMedia();

    /**
     * 第一个资源点击prev时调用
     */
    void prevFirstMedia();
}

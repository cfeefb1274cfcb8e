package com.dt.media.listener;

import com.dt.media.player.ADtPlayer;

/**
 * 通用播放器接口
 */
public interface IDtOnPlayerStatusListener {

    /**
     * 当缓冲更新时调用
     */
    void onBufferingUpdate(ADtPlayer player,int percent);

    /**
     * 当播放器真正播放的时候调用
     */
    void onPrepared(ADtPlayer player);

    /**
     * 播放完毕
     */
    void onCompletion(ADtPlayer player);

    /**
     * 播报错误
     */
    boolean onError(ADtPlayer player,int what, int extra);

    /**
     * 当播放器数据变动或者异常时调用
     */
    boolean onInfo(ADtPlayer player,int what, int extra);
}

package com.dt.media.listener;

import com.dt.media.framework.EDtControlMode;
import com.dt.media.framework.EDtPlayerError;
import com.dt.media.framework.EDtPlayerMode;

/**
 * 播放器资源改变监听器
 */
public interface IDtOnPlayerChangeListener {

    /**
     * 当播放器状态改变时调用
     * @param playerMode
     */
    void onPlayerModeChanged(EDtPlayerMode playerMode);

    /**
     * 当操作播放器错误时调用
     * @param playerMode
     * @param controlMode
     */
    void onControlError(EDtPlayerMode playerMode, EDtControlMode controlMode);

    /**
     * 播放器错误
     * @param errorModel
     * @param data
     */
    void onError(EDtPlayerError errorModel, String data);
}

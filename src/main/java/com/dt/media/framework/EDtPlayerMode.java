package com.dt.media.framework;

/**
 * 播放器的状态
 */
public enum  EDtPlayerMode {
    /**空闲*/
    Idle,
    /**准备中*/
    Preparing,
    /**准备好的*/
    Prepared,
    /**运行中*/
    Started,
    /**暂停*/
    Paused,
    /**完成*/
    Completed,
    /**停止*/
    Stopped,
    /**结束*/
    End,
    /**播放器错误*/
    Error,
    /**NULL*/
    Null
}

/*
 * Base player that keeps the current mode and enforces which controls are allowed in it: pause
 * only from Started, replay only from Paused, and stop from Started or Paused. Any other control
 * call is reported to the change listener as a control error carrying the current mode. Subclasses
 * do the actual work in the on-hooks and report progress through setPlayerMode, which also
 * notifies the change listener. play stores the media as pending and hands off to onPlay without
 * any mode check; subclasses set mRunMedia themselves.
 */
package com.dt.media.player;

import com.dt.media.framework.EDtControlMode;
import com.dt.media.framework.EDtMediaTypeMode;
import com.dt.media.framework.EDtPlayerMode;
import com.dt.media.listener.IDtOnPlayerChangeListener;
import com.dt.media.listener.IDtOnPlayerStatusListener;
import com.dt.media.model.IDtMedia;
import com.dt.media.remote.IDtPlayerRemote;

/**
 * 通用播放器
 */
public abstract class ADtPlayer implements IDtPlayerRemote {

    /**
     * IDtPlayerChangeListener,主要是为了些通知什么的
     */
    protected IDtOnPlayerChangeListener mListener;
    /**
     * 监听播放器的状态
     */
    protected IDtOnPlayerStatusListener mStatusListener;
    /**
     * 准备播放的资源
     */
    protected IDtMedia mPrepareMedia;
    /**
     * 正在播放的资源信息
     */
    protected IDtMedia mRunMedia;
    /**
     * 播放器状态的变量
     */
    private EDtPlayerMode mPlayerMode;

    /**
     * 播放器类型
     * @return 音频或是视频
     */
    protected abstract EDtMediaTypeMode isPlayerType();

    /**
     * 是否正在播放中
     * @return boolean
     */
    public abstract boolean isPlaying();

    /**
     * 播放的时候会走这个方法
     */
    protected abstract void onPlay();

    /**
     * 当点击暂停的时候会走这个方法
     */
    protected abstract void onPause();

    /**
     * 暂停或停止过以后点击播放时会走这个方法
     */
    protected abstract void onReplay();

    /**
     * 当点击停止的时候会走这个方法
     */
    protected abstract void onStop();

    /**
     * 当销毁播放器的时候会调用这个方法
     */
    protected abstract void release();

    /**
     * Abstract hook with no caller in this class; the subclasses shown pass it to their underlying
     * player.
     */
    protected abstract void reset();

    /**
     * 更改播放器的状态，调用此方法会调用IDtPlayerChangeListener的方法
     * @param playerMode
     */
    protected void setPlayerMode(EDtPlayerMode playerMode) {
        // The mode is stored before the listener runs, so a listener that calls getPlayerMode sees
        // the new value.
        mPlayerMode = playerMode;
        if (mListener != null)
            mListener.onPlayerModeChanged(playerMode);
    }

    /**
     * 获得播放器的状态
     * @return EPlayerMode
     */
    public EDtPlayerMode getPlayerMode() {
        // Stays null until a subclass first calls setPlayerMode.
        return mPlayerMode;
    }

    /**
     * 调用播放器播放的时候会走这个方法
     * @param media
     */
    @Override
    public void play(IDtMedia media) {
        // Only the pending media changes here; mRunMedia keeps the previous item until a subclass
        // promotes the pending one.
        mPrepareMedia = media;

        onPlay();
    }

    /**
     * 调用播放器暂停的时候会走这个方法
     */
    @Override
    public void pause() {
        // The hook runs before the mode changes, so onPause is called while this player is still
        // in Started.
        if (mPlayerMode == EDtPlayerMode.Started) {
            onPause();
            setPlayerMode(EDtPlayerMode.Paused);
        }
        else {
            // A rejected call leaves the mode unchanged and passes the current mode with the
            // attempted control, e.g. pause while Stopped gives (Stopped, pause).
            if (mListener != null)
                mListener.onControlError(mPlayerMode, EDtControlMode.pause);
        }
    }

    /**
     * 重播的时候会调用
     */
    @Override
    public void replay() {
        // Replay is allowed only from Paused; from Stopped or Completed it is reported as a
        // control error.
        if (mPlayerMode == EDtPlayerMode.Paused) {
            onReplay();
            setPlayerMode(EDtPlayerMode.Started);
        }
        else {
            if (mListener != null)
                mListener.onControlError(mPlayerMode, EDtControlMode.replay);
        }
    }

    /**
     * 停止播放的时候会走这个方法
     */
    @Override
    public void stop() {
        // A second stop after Stopped is rejected, since only the playing and paused states can
        // stop.
        if (mPlayerMode == EDtPlayerMode.Started || mPlayerMode == EDtPlayerMode.Paused) {
            onStop();
            setPlayerMode(EDtPlayerMode.Stopped);
        }
        else {
            if (mListener != null)
                mListener.onControlError(mPlayerMode, EDtControlMode.stop);
        }
    }

    /**
     * Only one change listener is held; setting another replaces it, and null turns notifications
     * off.
     */
    public void setOnPlayerChangeListener(IDtOnPlayerChangeListener listener) {
        mListener = listener;
    }

    public void setOnPlayerStatusListener(IDtOnPlayerStatusListener listener) {
        mStatusListener = listener;
    }

    /**
     * 获得当前播放的媒体信息
     * @return 播放的媒体信息
     */
    public IDtMedia getRunMedia() {
        // Stays null until a subclass sets it when media actually starts running.
        return mRunMedia;
    }
}

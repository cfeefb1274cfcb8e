/*
 * Plays a list of media one item at a time through an inner player it wraps. The queue installs
 * its own listeners on that player: mode changes become the queue's own mode, errors and status
 * are relayed, and the end of an item advances to the next index or, on the last item, is passed
 * on. mSelectedIndex tracks the current item and every change to it is announced through the
 * notify listener. next and prev move within the list bounds and report a control error when they
 * cannot.
 */
package com.dt.media.player;

import android.util.Log;

import com.dt.media.framework.EDtControlMode;
import com.dt.media.framework.EDtMediaTypeMode;
import com.dt.media.framework.EDtPlayerError;
import com.dt.media.framework.EDtPlayerMode;
import com.dt.media.listener.IDtOnPlayerChangeListener;
import com.dt.media.listener.IDtOnPlayerStatusListener;
import com.dt.media.listener.IDtOnQueuePlayerNotifyListener;
import com.dt.media.model.IDtMedia;
import com.dt.media.remote.IDtQueuePlayerRemote;

import org.vwork.model.AVListModel;

/**
 * 音频，视频播放器组合一通用的队列播放
 */
public class DtQueuePlayer extends ADtPlayer implements IDtQueuePlayerRemote {

    /**
     * Starts at 0, so prev before any play reports the first item, and next on a fresh queue with
     * at least two items plays index 1.
     */
    private int mSelectedIndex;
    /**
     * May be null until setList or play(models, index) supplies a list; each index operation
     * checks for that.
     */
    private AVListModel<? extends IDtMedia> mList;
    private ADtPlayer mPlayer;

    private IDtOnQueuePlayerNotifyListener mNotifyListener;
    /**
     * Takes the inner player's mode as the queue's own, which tells this queue's listener, and
     * relays errors to that listener when one is set.
     */
    private IDtOnPlayerChangeListener mSelfPlayerChangeListener = new IDtOnPlayerChangeListener() {
        @Override
        public void onPlayerModeChanged(EDtPlayerMode playerMode) {
            setPlayerMode(playerMode);
        }

        @Override
        public void onControlError(EDtPlayerMode playerMode, EDtControlMode controlMode) {
            if (mListener != null)
                mListener.onControlError(playerMode, controlMode);
        }

        @Override
        public void onError(EDtPlayerError errorModel, String data) {
            if (mListener != null)
                mListener.onError(errorModel, data);
        }
    };

    /**
     * Forwards status to the queue's listener, except that completion first tries to advance the
     * queue.
     */
    private IDtOnPlayerStatusListener mSelfPlayerStatusListener = new IDtOnPlayerStatusListener() {
        @Override
        public void onPrepared(ADtPlayer player) {
            if(mStatusListener!=null)
                mStatusListener.onPrepared(player);
        }

        @Override
        public void onBufferingUpdate(ADtPlayer player, int percent) {
            if(mStatusListener!=null)
                mStatusListener.onBufferingUpdate(player, percent);
        }

        @Override
        public void onCompletion(ADtPlayer player) {

            // With items left the next one plays and the outer listener hears no completion; with
            // three items, completion of index 0 or 1 advances, and only completion of index 2 is
            // passed on.
            if(!onNext())
                if(mStatusListener!=null)
                    mStatusListener.onCompletion(player);
        }

        @Override
        public boolean onError(ADtPlayer player, int what, int extra) {
            return mStatusListener != null ? mStatusListener.onError(player, what, extra) : false;
        }

        @Override
        public boolean onInfo(ADtPlayer player, int what, int extra) {
            return mStatusListener != null ? mStatusListener.onInfo(player, what, extra) : false;
        }
    };

    /**
     * Both constructors go through setMediaPlayer, so the inner player must not be null.
     */
    public DtQueuePlayer(ADtPlayer player) {
        setMediaPlayer(player);
    }

    public DtQueuePlayer(ADtPlayer player, AVListModel<? extends IDtMedia> list) {
        this(player);
        setList(list);
        Log.i("QueuePlayer", "play");
    }

    /**
     * 添加播放列表
     *
     * @param models
     */
    public void setList(AVListModel<? extends IDtMedia> models) {
        mList = models;
    }

    /**
     * 设置播放器
     */
    public void setMediaPlayer(ADtPlayer player) {
        // The queue's own listeners replace whatever listeners the inner player had, because each
        // player holds one of each.
        mPlayer = player;
        mPlayer.setOnPlayerChangeListener(mSelfPlayerChangeListener);
        mPlayer.setOnPlayerStatusListener(mSelfPlayerStatusListener);
    }

    @Override
    protected EDtMediaTypeMode isPlayerType() {
        // Delegates to the inner player, so the queue reports whatever type that player handles.
        return mPlayer.isPlayerType();
    }

    /**
     * 是否正在播放中
     *
     * @return boolean
     */
    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    /**
     * 播放的时候会走这个方法
     */
    @Override
    protected void onPlay() {
        mPlayer.play(mPrepareMedia);
    }

    /**
     * 当点击暂停的时候会走这个方法
     */
    @Override
    protected void onPause() {
        // The base-class pause checks the queue's mirrored mode first, then the inner player
        // checks again against its own mode.
        mPlayer.pause();
    }

    /**
     * 当点击停止的时候会走这个方法
     */
    @Override
    protected void onStop() {
        mPlayer.stop();
    }

    /**
     * 暂停或停止过以后点击播放时会走这个方法
     */
    @Override
    protected void onReplay() {
        mPlayer.replay();
    }

    /**
     * 当销毁播放器的时候会调用这个方法
     */
    @Override
    protected void release() {
        mPlayer.release();
    }

    @Override
    protected void reset() {
        mPlayer.reset();
    }

    @Override
    public void seekTo(int position) {
        mPlayer.seekTo(position);
    }

    /**
     * 调用播放器播放的时候会走这个方法
     * 但由于是队列播放，所以不建议使用此方法
     *
     * @param media
     */
    @Override
    @Deprecated
    public void play(IDtMedia media) {

    }

    /**
     * 当音频播放时点击会暂停，相反点击会播放
     */
    @Override
    public void pauseAndReplay() {
        // Calls the inner player directly, so only its mode check applies, and the resulting mode
        // reaches the queue through the change listener; when not playing, replay is tried even
        // from Stopped, which the inner player reports as a control error.
        if (isPlaying()) {
            mPlayer.pause();
        }
        else {
            mPlayer.replay();
        }
    }

    @Override
    public void play(int index) {
        Log.i("QueuePlayer", "mList:" + mList);
        Log.i("QueuePlayer", "index:" + index);
        // A missing list or an index outside 0 to count minus one is rejected with the queue's
        // current mode and nothing changes; with five items, 5 is rejected and 4 plays.
        if(mList == null || (index < 0 || index >= mList.count())){
            if (mListener != null)
                mListener.onControlError(getPlayerMode(), EDtControlMode.play);
            return;
        }

        IDtMedia media = mList.get(index);

        Log.i("QueuePlayer", "play");
        // The index is recorded after the inner play call, so during that call mSelectedIndex
        // still holds the previous item.
        mPlayer.play(media);
        setSelectedIndex(index);

        // Announces the last item when it starts, e.g. index 4 of five, whether it was reached by
        // index, by next or by completion.
        if (mNotifyListener != null)
            if (index == mList.count() - 1)
                mNotifyListener.playLastMedia();
    }

    @Override
    public void play(AVListModel<? extends IDtMedia> models, int index) {
        // The new list replaces the old one before the bounds check, so a rejected index still
        // leaves the new list in place.
        mList = models;
        play(index);
    }

    /**
     * 播放下一个
     */
    @Override
    public void next() {
        if (!onNext()) {
            if (mNotifyListener != null) {
                // nextLastMedia fires only when the failure comes from being on the last item, not
                // when there is no list; the control error is reported in both cases.
                if (mList != null && mSelectedIndex == mList.count() - 1)
                    mNotifyListener.nextLastMedia();
            }

            if (mListener != null)
                mListener.onControlError(getPlayerMode(), EDtControlMode.next);
        }
    }

    private boolean onNext() {
        // Advances only while a next item exists: with three items, index 1 moves to 2 and index 2
        // returns false; play sets the same index again, so curPlayIndex is announced twice for
        // one move.
        boolean result = mList != null && mSelectedIndex + 1 < mList.count();
        if (result) {
            setSelectedIndex(mSelectedIndex + 1);
            play(mSelectedIndex);
        }

        return result;
    }

    /**
     * 播放上一下
     */
    @Override
    public void prev() {
        if (!onPrev()) {
            if (mNotifyListener != null) {
                // Only the index is checked, so with no list and index 0 prevFirstMedia is still
                // sent.
                if (mSelectedIndex == 0)
                    mNotifyListener.prevFirstMedia();
            }

            if (mListener != null)
                mListener.onControlError(getPlayerMode(), EDtControlMode.prev);
        }
    }

    private boolean onPrev() {
        // Moves back while the index is above 0; at 0 it returns false without playing.
        boolean result = mList != null && mSelectedIndex - 1 >= 0;
        if (result) {
            setSelectedIndex(mSelectedIndex - 1);
            play(mSelectedIndex);
        }

        return result;
    }

    /**
     * 设置通知监听器
     *
     * @param notifyListener
     */
    public void setOnNotifyListener(IDtOnQueuePlayerNotifyListener notifyListener) {
        mNotifyListener = notifyListener;
    }

    /**
     * 设置当前播放的索引
     *
     * @param index
     */
    private void setSelectedIndex(int index) {
        // Each call notifies, even when the index is unchanged, as when play repeats the value set
        // by next or prev.
        mSelectedIndex = index;

        if (mNotifyListener != null)
            mNotifyListener.curPlayIndex(index);
    }
}

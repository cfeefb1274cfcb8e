/*
 * Plays audio through an Android MediaPlayer that it owns and registers itself on for all
 * callbacks. Playing resets the MediaPlayer, loads the media as a URL, file path or raw resource
 * depending on its format, and starts asynchronous preparation; when onPrepared arrives the media
 * becomes the running one, playback starts and the mode moves to Started. Completion stops the
 * MediaPlayer and moves the mode to Completed. release discards the MediaPlayer, and the next play
 * creates a fresh one through init.
 */
package com.dt.media.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.dt.media.framework.EDtMediaFormat;
import com.dt.media.framework.EDtMediaTypeMode;
import com.dt.media.framework.EDtPlayerError;
import com.dt.media.framework.EDtPlayerMode;

import java.io.IOException;

/**
 * 媒体播放器
 */
public class DtAudioPlayer extends ADtPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    /**
     * 播放器
     */
    private MediaPlayer mMediaPlayer;
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * The context is used only to open raw resources during play.
     */
    public DtAudioPlayer(Context context) {
        mContext = context;

        init();
    }

    /**
     * MediaPlayer初始化及注册监听
     */
    private void init() {
        // Creation happens only when no MediaPlayer exists, at construction or after release; the
        // listener registration below repeats on every call, each setter simply replacing the same
        // listener.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // At construction no change listener is set yet, so Idle is only stored; after a
            // release, the re-created player reports Idle to the listener.
            setPlayerMode(EDtPlayerMode.Idle);
        }

        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnPreparedListener(this);
    }

    @Override
    protected EDtMediaTypeMode isPlayerType() {
        return EDtMediaTypeMode.Audio;
    }

    /**
     * 判断播放器是否正在播放
     * @return 正在播放:true 相反:false
     */
    @Override
    public boolean isPlaying() {
        // After release the field is null, so this reports false instead of asking a released
        // object.
        return mMediaPlayer != null ? mMediaPlayer.isPlaying() : false;
    }

    /**
     * 调用播放器播放的时候会走这个方法
     */
    @Override
    protected void onPlay() {
        // stop goes through the base-class check, so it only acts when the mode is Started or
        // Paused, and then reports Stopped before the new load.
        if (isPlaying())
            stop();
        // A released player gets a new MediaPlayer here. MediaPlayer accepts a new data source only
        // after reset returns it to the idle state.
        init();
        mMediaPlayer.reset();
        EDtMediaFormat mediaFormat = mPrepareMedia.getMediaFormat();
        try {
            switch (mediaFormat){
                case URL:
                    mMediaPlayer.setDataSource(mPrepareMedia.getURL());
                    break;
                case File:
                    mMediaPlayer.setDataSource(mPrepareMedia.getFile().getPath());
                    break;
                case Rav:
                    // Raw resources are read through a descriptor with an offset and length inside
                    // the application package; the descriptor can be closed once setDataSource has
                    // returned.
                    AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(mPrepareMedia.getRav());
                    mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The listener gets an empty data string; the exception itself is only printed.
            if (mListener != null)
                mListener.onError(EDtPlayerError.DataSource,"");
            // With no data source there is nothing to prepare.
            setPlayerMode(EDtPlayerMode.Error);
            return;
        }

        // prepareAsync returns at once; playback begins only when onPrepared arrives.
        mMediaPlayer.prepareAsync();

        // Prepared is reported as soon as preparation is requested, so listeners see Prepared
        // before preparation finishes and Started later from onPrepared.
        setPlayerMode(EDtPlayerMode.Prepared);
    }

    /**
     * 当点击暂停的时候会走这个方法
     */
    @Override
    protected void onPause() {
        mMediaPlayer.pause();
    }

    /**
     * 当点击停止的时候会走这个方法
     */
    @Override
    protected void onStop() {
        mMediaPlayer.stop();
    }

    /**
     * 暂停或停止过以后点击播放时会走这个方法
     */
    @Override
    protected void onReplay() {
        // Resumes from the current position; the base class reaches this only from Paused.
        mMediaPlayer.start();
    }

    /**
     * 当销毁播放器的时候会调用这个方法
     */
    @Override
    protected void release() {
        // Clearing the field makes init create a new MediaPlayer on the next play and makes
        // isPlaying report false.
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    @Override
    protected void reset() {
        mMediaPlayer.reset();
    }

    /**
     * 当MediaPlayer播放时会调用这个方法的回调
     *
     * @param mp
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // The pending media becomes the running one only here, so a load that never prepares
        // leaves getRunMedia on the previous item.
        mRunMedia = mPrepareMedia;

        mMediaPlayer.start();
        setPlayerMode(EDtPlayerMode.Started);
        if (mStatusListener != null)
            mStatusListener.onPrepared(this);
    }

    /**
     * 当缓冲更新时调用
     *
     * @param mp
     * @param percent
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mStatusListener != null)
            mStatusListener.onBufferingUpdate(this, percent);
    }

    /**
     * 播完完毕
     *
     * @param mp
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Calls MediaPlayer.stop directly, skipping the base-class mode check; the mode then
        // becomes Completed, so pause, replay and stop are rejected until the next play.
        onStop();

        setPlayerMode(EDtPlayerMode.Completed);
        if (mStatusListener != null)
            mStatusListener.onCompletion(this);
    }

    /**
     * 播放错误时调用
     *
     * @param mp
     * @param what
     * @param extra
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mStatusListener != null)
            mStatusListener.onError(this, what, extra);

        // Returning false marks the error as unhandled, after which MediaPlayer calls
        // onCompletion.
        return false;
    }

    /**
     * 当MediaPlayer数据变动或者异常时调用
     *
     * @param mp
     * @param what
     * @param extra
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mStatusListener != null)
            mStatusListener.onInfo(this, what, extra);

        return false;
    }

    @Override
    public void seekTo(int position) {
        // The position is in milliseconds, as MediaPlayer.seekTo takes it.
        mMediaPlayer.seekTo(position);
    }
}

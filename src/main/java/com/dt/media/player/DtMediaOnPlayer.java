package com.dt.media.player;

import android.content.Context;

import com.dt.media.framework.EDtControlMode;
import com.dt.media.framework.EDtMediaTypeMode;
import com.dt.media.framework.EDtPlayerError;
import com.dt.media.framework.EDtPlayerMode;
import com.dt.media.listener.IDtOnPlayerChangeListener;
import com.dt.media.listener.IDtOnPlayerStatusListener;

/**
 * 能自动识别资源类型的播放器
 */
public class DtMediaOnPlayer extends ADtPlayer implements IDtOnPlayerChangeListener,IDtOnPlayerStatusListener {

    private Context mContext;
    private ADtPlayer mPlayer;
    private DtAudioPlayer mAudioPlayer;
    /**
     * No inner player is created here; onPlay picks one by media type on first use.
     */
    public DtMediaOnPlayer(Context context){
        mContext = context;
    }

    @Override
    protected EDtMediaTypeMode isPlayerType() {
        return null;
    }

    @Override
    public boolean isPlaying() {
        // Before the first play there is no inner player, and so nothing is playing.
        return mPlayer != null ? mPlayer.isPlaying() : false;
    }

    @Override
    protected void onPlay() {
        // 首次播放时还没有具体的播放器
        if (mPlayer != null && isPlaying())
            mPlayer.stop();

        // An inner player whose type differs from the new media is released before switching; a
        // released audio player makes a new MediaPlayer when it plays again.
        if (mPlayer != null && mPlayer.isPlayerType() != mPrepareMedia.isMediaType()){
            mPlayer.release();
        }

        if (mPrepareMedia.isMediaType() == EDtMediaTypeMode.Audio){
            // The audio player is created once and reused; this wrapper receives its mode changes
            // and status and passes them on.
            if (mAudioPlayer == null){
                mAudioPlayer = new DtAudioPlayer(mContext);
                mAudioPlayer.setOnPlayerChangeListener(this);
                mAudioPlayer.setOnPlayerStatusListener(this);
            }

            mPlayer = mAudioPlayer;
        }
        else if (mPrepareMedia.isMediaType() == EDtMediaTypeMode.Video){

        }

        // The inner player keeps its own copy of the media and its own mode.
        mPlayer.play(mPrepareMedia);
    }

    @Override
    protected void onPause() {
        // Only the inner hook runs, so the inner player's own mode is not changed by this call.
        mPlayer.onPause();
    }

    @Override
    protected void onStop() {
        mPlayer.onStop();
    }

    @Override
    protected void onReplay() {
        mPlayer.onReplay();
    }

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

    @Override
    public void onPlayerModeChanged(EDtPlayerMode playerMode) {
        // The inner player's mode becomes this wrapper's own, which tells the listener.
        setPlayerMode(playerMode);
    }

    @Override
    public void onControlError(EDtPlayerMode playerMode, EDtControlMode controlMode) {
        if (mListener != null)
            mListener.onControlError(playerMode,controlMode);
    }

    @Override
    public void onError(EDtPlayerError errorModel, String data) {
        if (mListener != null)
            mListener.onError(errorModel,data);
    }

    @Override
    public void onPrepared(ADtPlayer player) {
        // Copying the running media keeps getRunMedia on this wrapper in step with the inner
        // player.
        mRunMedia = player.getRunMedia();

        if (mStatusListener != null)
            mStatusListener.onPrepared(player);
    }

    @Override
    public void onBufferingUpdate(ADtPlayer player, int percent) {
        if (mStatusListener != null)
            mStatusListener.onBufferingUpdate(player,percent);
    }

    @Override
    public void onCompletion(ADtPlayer player) {
        if (mStatusListener != null)
            mStatusListener.onCompletion(player);
    }

    @Override
    public boolean onError(ADtPlayer player, int what, int extra) {
        return mStatusListener != null ? mStatusListener.onError(player,what,extra) : false;
    }

    @Override
    public boolean onInfo(ADtPlayer player, int what, int extra) {
        return mStatusListener != null ? mStatusListener.onInfo(player,what,extra) : false;
    }
}

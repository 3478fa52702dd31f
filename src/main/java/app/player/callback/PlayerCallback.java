/*
 * Listener contract through which the player reports its playback lifecycle, its progress and the
 * current item, source and cover. AudioPlayerListener provides empty defaults for every method.
 */
package app.player.callback;

import android.net.Uri;

import androidx.annotation.Nullable;

import app.audio.player.AudioTask;

/**
 * 音乐播放监听接口
 */
public interface PlayerCallback {

    //音乐刚播放的第一时间
    void onPlaybackStart();

    void onProgress(float progress, long playedDuration, long totalDuration);

    void onItemChanged(@Nullable AudioTask oldEntity, @Nullable AudioTask newEntity);

    void onSourceChanged(boolean local, Uri source);

    void onCoverChanged(Uri cover);

    void onPause();

    void onBufferingUpdate(int percent);

    void onError();

    void onPrepared();

    void onShowLoading();
}

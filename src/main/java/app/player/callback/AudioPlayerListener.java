/*
 * A player callback that implements all ten PlayerCallback methods with empty bodies. A listener
 * can extend it and override only the events it cares about; any event left alone is ignored.
 */
package app.player.callback;

import android.net.Uri;

import androidx.annotation.Nullable;

import app.audio.player.AudioTask;

public class AudioPlayerListener implements PlayerCallback {
    @Override
    public void onPlaybackStart() {

    }

    @Override
    public void onProgress(float progress, long playedDuration, long totalDuration) {

    }

    @Override
    public void onItemChanged(@Nullable AudioTask oldEntity, @Nullable AudioTask newEntity) {

    }

    @Override
    public void onSourceChanged(boolean local, Uri source) {

    }

    @Override
    public void onCoverChanged(Uri cover) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onShowLoading() {

    }


}

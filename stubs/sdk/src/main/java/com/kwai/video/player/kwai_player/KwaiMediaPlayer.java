// Stand-in for com.kwai.video.player.kwai_player.KwaiMediaPlayer of the Kwai player SDK (not served on
// any registry). It hands every call on to android.media.MediaPlayer, so play, pause, seek and
// release change a real player's state, and turns that player's callbacks into the Kwai ones
// (state-change info 10103, audio rendering start 10002, cache progress from buffering reports).
package com.kwai.video.player.kwai_player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Surface;

import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IKwaiRepresentationListener;
import com.kwai.video.player.OnPlayerReleaseListener;

import java.io.IOException;
import java.util.Map;

public class KwaiMediaPlayer implements IKwaiMediaPlayer {
    private final Context context;
    private final MediaPlayer player = new MediaPlayer();
    private final AspectAwesomeCache awesomeCache = new AspectAwesomeCache();
    private final boolean startOnPrepared;
    private String dataSource;
    private boolean prepared;
    private boolean audioRenderingStarted;
    private boolean released;
    private float speed = 1f;
    private long playStartedAt;
    private long playDurationMs;
    private long bufferingCount;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnFftDataCaptureListener onFftDataCaptureListener;
    private IKwaiRepresentationListener representationListener;

    public KwaiMediaPlayer(Context context, boolean startOnPrepared) {
        this.context = context;
        this.startOnPrepared = startOnPrepared;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            applySpeed();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
            if (startOnPrepared) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            countPlayTime();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(this);
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            awesomeCache.progress(percent);
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(this, percent);
            }
        });
        player.setOnSeekCompleteListener(mp -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(this, width, height, 1, 1);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            countPlayTime();
            awesomeCache.close(what);
            return onErrorListener != null && onErrorListener.onError(this, what, extra);
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MEDIA_INFO_BUFFERING_START) {
                bufferingCount++;
            }
            return dispatchInfo(what, extra);
        });
    }

    private boolean dispatchInfo(int what, int extra) {
        return onInfoListener != null && onInfoListener.onInfo(this, what, extra);
    }

    private void countPlayTime() {
        if (playStartedAt != 0) {
            playDurationMs += SystemClock.elapsedRealtime() - playStartedAt;
            playStartedAt = 0;
        }
    }

    private void applySpeed() {
        if (!prepared || speed == 1f) {
            return;
        }
        try {
            PlaybackParams params = player.getPlaybackParams();
            player.setPlaybackParams(params.setSpeed(speed));
        } catch (IllegalStateException | IllegalArgumentException e) {
            // the speed is tried again on the next start
        }
    }

    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        dataSource = path;
        player.setDataSource(path);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        dataSource = path;
        player.setDataSource(context, Uri.parse(path), headers);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        awesomeCache.sessionStart(dataSource, 0);
        player.prepareAsync();
    }

    @Override
    public void start() throws IllegalStateException {
        boolean wasPlaying = player.isPlaying();
        player.start();
        applySpeed();
        if (!wasPlaying) {
            playStartedAt = SystemClock.elapsedRealtime();
            if (!audioRenderingStarted) {
                audioRenderingStarted = true;
                dispatchInfo(MEDIA_INFO_AUDIO_RENDERING_START, 0);
            }
            dispatchInfo(MEDIA_INFO_PLAYER_STATE_CHANGED, PLAYER_STATE_PLAYING);
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        boolean wasPlaying = player.isPlaying();
        player.pause();
        countPlayTime();
        if (wasPlaying) {
            dispatchInfo(MEDIA_INFO_PLAYER_STATE_CHANGED, PLAYER_STATE_PAUSED);
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        countPlayTime();
        prepared = false;
        player.stop();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        player.seekTo((int) msec);
    }

    @Override
    public boolean isPlaying() {
        return !released && player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return released ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return released || !prepared ? 0 : player.getDuration();
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public boolean isLooping() {
        return player.isLooping();
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (player.isPlaying()) {
            applySpeed();
        }
    }

    @Override
    public int getVideoWidth() {
        return released ? 0 : player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return released ? 0 : player.getVideoHeight();
    }

    @Override
    public void stepFrame() {
        if (prepared && !released && !player.isPlaying()) {
            player.seekTo(player.getCurrentPosition());
        }
    }

    @Override
    public void reset() {
        countPlayTime();
        prepared = false;
        audioRenderingStarted = false;
        player.reset();
    }

    @Override
    public void release() {
        countPlayTime();
        prepared = false;
        released = true;
        awesomeCache.close(0);
        player.release();
    }

    @Override
    public void releaseAsync(OnPlayerReleaseListener listener) {
        release();
        if (listener != null) {
            listener.onRelease(new KwaiPlayerResultQos(playDurationMs, bufferingCount));
        }
    }

    @Override
    public AspectAwesomeCache getAspectAwesomeCache() {
        return awesomeCache;
    }

    @Override
    public void setKwaiRepresentationListener(IKwaiRepresentationListener listener) {
        this.representationListener = listener;
    }

    @Override
    public void setOnFftDataCaptureListener(OnFftDataCaptureListener listener) {
        this.onFftDataCaptureListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }
}

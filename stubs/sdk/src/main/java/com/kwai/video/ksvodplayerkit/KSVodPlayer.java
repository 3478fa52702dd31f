// Stand-in for com.kwai.video.ksvodplayerkit.KSVodPlayer of the Kwai VOD player kit (not served on any
// registry). It plays through a KwaiMediaPlayer, which hands on to android.media.MediaPlayer, so
// prepare, start, pause, seek, stop and release change a real player's state. Of several source
// URLs the first plays; when one fails to load the next one is tried before the error is reported.
// Audio denoise has no engine here: its switches are kept and reported back, nothing more.
package com.kwai.video.ksvodplayerkit;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;

import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.OnPlayerReleaseListener;
import com.kwai.video.player.kwai_player.KwaiMediaPlayer;
import com.kwai.video.player.kwai_player.KwaiPlayerVodBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KSVodPlayer {
    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    public interface OnEventListener {
        void onEvent(int what, int extra);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);
    }

    private final Context context;
    private final List<String> urls;
    private int urlIndex;
    private long startPosition;
    private KSVodVideoContext videoContext;
    private final boolean audioManualSpeedChanger;
    private KwaiMediaPlayer player;
    private boolean prepared;
    private boolean released;

    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private float speed = 1f;
    private Surface surface;
    private boolean enableAudioDlDenoise;
    private boolean enableAudioDlDenoiseNS;
    private boolean enableAudioDlDenoiseSE;
    private String audioDlDenoiseModelPath;

    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnEventListener onEventListener;
    private OnBufferingUpdateListener bufferingUpdateListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;
    private CacheListener cacheListener;

    KSVodPlayer(KSVodPlayerBuilder builder) {
        this.context = builder.context;
        this.urls = new ArrayList<>(builder.urls);
        this.startPosition = builder.seekAtStart;
        this.videoContext = builder.videoContext;
        this.audioManualSpeedChanger = builder.enableAudioManualSpeedChanger;
        this.player = createPlayer();
    }

    private KwaiMediaPlayer createPlayer() {
        KwaiMediaPlayer mp = new KwaiPlayerVodBuilder(context).setStartOnPrepared(false).build();
        mp.setLooping(looping);
        mp.setVolume(leftVolume, rightVolume);
        mp.setSpeed(speed);
        if (surface != null) {
            mp.setSurface(surface);
        }
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (startPosition > 0) {
                p.seekTo(startPosition);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        mp.setOnInfoListener((p, what, extra) -> {
            dispatchEvent(what, extra);
            return true;
        });
        // the SDK ends the buffering a seek starts once the player has its data again
        mp.setOnSeekCompleteListener(p -> dispatchEvent(KSVodConstants.KSVOD_PLAYER_EVENT_BUFFERING_END, 0));
        mp.setOnCompletionListener(p -> {
            if (!looping) {
                dispatchEvent(KSVodConstants.KSVOD_PLAYER_EVENT_PLAY_TO_END, 0);
            }
        });
        mp.setOnBufferingUpdateListener((p, percent) -> {
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferingUpdate(percent);
            }
            if (cacheListener != null) {
                CacheReceipt receipt = new CacheReceipt(currentUrl(), percent, 0);
                if (percent >= 100) {
                    cacheListener.onCompleted(receipt);
                } else {
                    cacheListener.onProgress(receipt);
                }
            }
        });
        mp.setOnVideoSizeChangedListener((p, width, height, sarNum, sarDen) -> {
            if (videoSizeChangedListener != null) {
                videoSizeChangedListener.onVideoSizeChanged(width, height, sarNum, sarDen);
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            onPlayerError(what, extra);
            return true;
        });
        return mp;
    }

    private String currentUrl() {
        return urlIndex < urls.size() ? urls.get(urlIndex) : null;
    }

    private void dispatchEvent(int what, int extra) {
        if (onEventListener != null) {
            onEventListener.onEvent(what, extra);
        }
    }

    /** Before the source has loaded, the next URL is tried; otherwise the error is reported. */
    private void onPlayerError(int what, int extra) {
        boolean wasPrepared = prepared;
        prepared = false;
        if (cacheListener != null) {
            cacheListener.onFailed(new CacheReceipt(currentUrl(), 0, what));
        }
        if (!wasPrepared && !released && urlIndex + 1 < urls.size()) {
            urlIndex++;
            player.release();
            player = createPlayer();
            prepareAsync();
            return;
        }
        if (onErrorListener != null) {
            onErrorListener.onError(what, extra);
        }
    }

    public int prepareAsync() {
        if (released) {
            return -1;
        }
        String url = currentUrl();
        if (TextUtils.isEmpty(url)) {
            onPlayerError(KSVodConstants.KSVOD_PLAYER_ERROR_UNKNOWN, KSVodConstants.KSVOD_PLAYER_ERROR_IO);
            return -1;
        }
        try {
            player.setDataSource(url);
            player.prepareAsync();
            return 0;
        } catch (IOException | RuntimeException e) {
            onPlayerError(KSVodConstants.KSVOD_PLAYER_ERROR_UNKNOWN, KSVodConstants.KSVOD_PLAYER_ERROR_IO);
            return -1;
        }
    }

    /** Loads the current source again from where it stopped, after a failure. */
    public void retryPlayback() {
        if (released) {
            return;
        }
        long position = prepared ? player.getCurrentPosition() : 0;
        if (position > 0) {
            startPosition = position;
        }
        prepared = false;
        player.release();
        player = createPlayer();
        prepareAsync();
    }

    public void updateVideoContext(KSVodVideoContext videoContext) {
        this.videoContext = videoContext;
    }

    public KSVodVideoContext getVideoContext() {
        return videoContext;
    }

    public IKwaiMediaPlayer getKwaiMediaPlayer() {
        return player;
    }

    public void start() {
        if (prepared && !released) {
            player.start();
        }
    }

    public void pause() {
        if (prepared && !released) {
            player.pause();
        }
    }

    public void stop() {
        if (prepared && !released) {
            player.stop();
            prepared = false;
        }
    }

    public void seekTo(long positionMs) {
        if (released) {
            return;
        }
        if (prepared) {
            player.seekTo(positionMs);
        } else {
            startPosition = positionMs;
        }
    }

    public boolean isPlaying() {
        return prepared && !released && player.isPlaying();
    }

    public long getCurrentPosition() {
        if (released) {
            return 0;
        }
        return prepared ? player.getCurrentPosition() : startPosition;
    }

    public long getDuration() {
        return prepared && !released ? player.getDuration() : 0;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        player.setLooping(looping);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        player.setVolume(leftVolume, rightVolume);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        player.setSpeed(speed);
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isAudioManualSpeedChangerEnabled() {
        return audioManualSpeedChanger;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        player.setSurface(surface);
    }

    public void setEnableAudioDlDenoise(boolean enable) {
        this.enableAudioDlDenoise = enable;
    }

    public boolean isAudioDlDenoiseEnabled() {
        return enableAudioDlDenoise;
    }

    public void setAudioDlDenoiseModelPath(String path) {
        this.audioDlDenoiseModelPath = path;
    }

    public void setEnableAudioDlDenoiseNS(boolean enable) {
        this.enableAudioDlDenoiseNS = enable;
    }

    public void setEnableAudioDlDenoiseSE(boolean enable) {
        this.enableAudioDlDenoiseSE = enable;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnEventListener(OnEventListener listener) {
        this.onEventListener = listener;
    }

    public void setBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.bufferingUpdateListener = listener;
    }

    public void setVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.videoSizeChangedListener = listener;
    }

    public void setCacheSessionListener(CacheListener listener) {
        this.cacheListener = listener;
    }

    /** Releases the player; the listener hears when it is done (reportQos: hand over the play summary). */
    public void releaseAsync(boolean reportQos, OnPlayerReleaseListener listener) {
        if (released) {
            return;
        }
        released = true;
        prepared = false;
        player.releaseAsync(reportQos ? listener : (listener == null ? null : qos -> listener.onRelease(null)));
    }
}

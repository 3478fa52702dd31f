/*
 * Bridges AudioPlayer callbacks for the secondary player to OtherAudioPlayManager, which creates
 * one listener per player it builds. A finished prepare starts playback. Any error, or event code
 * 10101, stops playback and releases the player.
 */
package app.audio.player;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.kwai.video.ksvodplayerkit.CacheReceipt;

import app.log2.SpaceShipLog;

/**
 * Passes player events on to OtherAudioPlayManager and AudioListenerNotifier; each session, cache
 * and buffering callback goes to the notifier hook for that same event.
 */
public class OtherAudioListener implements AudioPlayer.PlayerListener {

    public final OtherAudioPlayManager manager;
    public OtherAudioListener(OtherAudioPlayManager manager) {
        this.manager = manager;
    }
    @Override
    public void onError(int what, int extra) {
        // Stop releases player, focus and wake lock, and may resume a main player that was paused,
        // so an error leaves nothing half open.
        manager.stop();
    }

    @Override
    public void onEvent(int what, int extra) {
        SpaceShipLog.d("OtherAudioPlayManager",  "what  " + what + " extra " + extra);
        // Every other event code is only logged.
        if (what == 10101) {
            manager.stop();
        }
    }

    @Override
    public void onPrepared() {
        // Playback begins only after prepare completes, and start checks audio focus again before
        // playing.
        manager.start();
    }

    @Override
    public void onSessionReady() {
        AudioListenerNotifier.notifyReady(this);
    }

    @Override
    @MainThread
    public void onCacheStarted(@NonNull CacheReceipt audioPlayer) {
        AudioListenerNotifier.notifyCacheStarted(this, audioPlayer);
    }

    @Override
    @MainThread
    public void onCacheFinished(@NonNull CacheReceipt audioPlayer) {
        AudioListenerNotifier.notifyCacheFinished(this, audioPlayer);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        AudioListenerNotifier.notifyProgress(this, percent);
    }


    @Override
    @MainThread
    public void onCacheFailed(@NonNull CacheReceipt cacheReceipt) {
        AudioListenerNotifier.notifyCacheFailed(this, cacheReceipt);
    }

    @Override
    @MainThread
    public void onCacheCanceled(@NonNull CacheReceipt cacheReceipt) {
        AudioListenerNotifier.notifyCacheCanceled(this, cacheReceipt);
    }
}

package app.audio.player;

import androidx.annotation.NonNull;

import com.kwai.video.ksvodplayerkit.CacheReceipt;
import com.kwai.video.ksvodplayerkit.KSVodConstants;

import app.player.callback.AudioPlayerListener;

/**
 * Listens to the player of the current item: once it is prepared (state 5) playback starts; the
 * end of the item moves on to the next one; buffering shows and hides the loading state; errors
 * go to onPlayerError.
 */
public class PrepareCallback implements AudioPlayer.PlayerListener {
    public static final int STATE_PREPARED = 5;

    public final AudioPlayManager playerManager;

    public PrepareCallback(AudioPlayManager playerManager) {
        this.playerManager = playerManager;
    }

    @Override
    public void onPrepared() {
        AudioPlayManager.setPlayerState(playerManager, STATE_PREPARED);
        AudioPlayManager.dispatchPrepared(playerManager);
        playerManager.start();
    }

    @Override
    public void onSessionReady() {
    }

    @Override
    public void onCacheStarted(@NonNull CacheReceipt task) {
    }

    @Override
    public void onCacheFinished(@NonNull CacheReceipt task) {
    }

    @Override
    public void onCacheFailed(@NonNull CacheReceipt task) {
    }

    @Override
    public void onCacheCanceled(@NonNull CacheReceipt task) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
        for (AudioPlayerListener listener : AudioPlayManager.listenersOf(playerManager)) {
            if (listener != null) {
                listener.onBufferingUpdate(percent);
            }
        }
    }

    @Override
    public void onError(int what, int extra) {
        playerManager.onPlayerError(what, extra);
    }

    @Override
    public void onEvent(int what, int extra) {
        if (what == KSVodConstants.KSVOD_PLAYER_EVENT_BUFFERING_START) {
            AudioPlayManager.dispatchShowLoading(playerManager);
        } else if (what == KSVodConstants.KSVOD_PLAYER_EVENT_BUFFERING_END) {
            AudioPlayManager.dispatchDismissLoading(playerManager);
        } else if (what == KSVodConstants.KSVOD_PLAYER_EVENT_PLAY_TO_END) {
            playerManager.stopPlaying();
        }
    }
}

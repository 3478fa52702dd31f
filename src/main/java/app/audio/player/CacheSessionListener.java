package app.audio.player;

import com.kwai.video.ksvodplayerkit.CacheListener;
import com.kwai.video.ksvodplayerkit.CacheReceipt;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the caching of an AudioPlayer's source to its listeners on the main thread: started on the
 * first progress report, then finished, failed or cancelled.
 */
public class CacheSessionListener implements CacheListener {
    public final AudioPlayer player;
    public boolean started;

    public CacheSessionListener(AudioPlayer player) {
        this.player = player;
    }

    private List<AudioPlayer.PlayerListener> snapshot() {
        synchronized (player) {
            List<AudioPlayer.PlayerListener> listeners = AudioPlayer.getListeners(player);
            return listeners == null ? new ArrayList<>() : new ArrayList<>(listeners);
        }
    }

    private void markStarted(CacheReceipt receipt) {
        if (started) {
            return;
        }
        started = true;
        AudioPlayer.getHandler(player).post(() -> {
            for (AudioPlayer.PlayerListener listener : snapshot()) {
                if (listener != null) {
                    listener.onCacheStarted(receipt);
                }
            }
        });
    }

    @Override
    public void onProgress(CacheReceipt receipt) {
        markStarted(receipt);
    }

    @Override
    public void onFragmentCompleted(CacheReceipt receipt) {
        markStarted(receipt);
    }

    @Override
    public void onCompleted(CacheReceipt receipt) {
        markStarted(receipt);
        AudioPlayer.getHandler(player).post(() -> {
            for (AudioPlayer.PlayerListener listener : snapshot()) {
                if (listener != null) {
                    listener.onCacheFinished(receipt);
                }
            }
        });
    }

    @Override
    public void onFailed(CacheReceipt receipt) {
        AudioPlayer.getHandler(player).post(() -> {
            for (AudioPlayer.PlayerListener listener : snapshot()) {
                if (listener != null) {
                    listener.onCacheFailed(receipt);
                }
            }
        });
    }

    @Override
    public void onCancelled(CacheReceipt receipt) {
        AudioPlayer.getHandler(player).post(() -> {
            for (AudioPlayer.PlayerListener listener : snapshot()) {
                if (listener != null) {
                    listener.onCacheCanceled(receipt);
                }
            }
        });
    }
}

/*
 * Static notification hooks, one for each player event: ready, cache started, finished, failed and
 * canceled, progress, event, stopped and error. Each hook takes the target
 * AudioPlayer.PlayerListener plus that event's data. The four cache hooks carry a CacheReceipt and
 * are marked @MainThread, so callers are expected to invoke them on the UI thread.
 */
package app.audio.player;

import androidx.annotation.MainThread;

import com.kwai.video.ksvodplayerkit.CacheReceipt;

public final class AudioListenerNotifier {
    public static void notifyReady(final AudioPlayer.PlayerListener listener) {

    }

    @MainThread
    public static void notifyCacheStarted(final AudioPlayer.PlayerListener listener, final CacheReceipt task) {

    }

    public static void notifyProgress(final AudioPlayer.PlayerListener listener, final int progress) {

    }

    /**
     * The what/extra pair has the same shape as the arguments of PlayerListener.onEvent;
     * notifyError below takes the pair that onError receives.
     */
    public static void notifyEvent(final AudioPlayer.PlayerListener listener, final int what, final int extra) {

    }

    public static void notifyStopped(final AudioPlayer.PlayerListener listener) {

    }

    public static void notifyError(final AudioPlayer.PlayerListener listener, final int what, final int extra) {

    }

    @MainThread
    public static void notifyCacheFinished(final AudioPlayer.PlayerListener listener, final CacheReceipt task) {

    }

    @MainThread
    public static void notifyCacheFailed(final AudioPlayer.PlayerListener listener, final CacheReceipt task) {

    }

    @MainThread
    public static void notifyCacheCanceled(final AudioPlayer.PlayerListener listener, final CacheReceipt task) {

    }
}

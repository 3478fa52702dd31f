/*
 * Plays one clip, identified by an item id, on its own AudioPlayer beside the main
 * AudioPlayManager. play either stops the same item if it is already playing or starts a new one.
 * When it starts a new one, it pauses the main player and records that in pausedOthers so stop can
 * resume it. startPlayback builds the player and calls prepare, then OtherAudioListener calls
 * start when prepared and stop on errors. Audio focus, a partial wake lock and state listeners are
 * all handled by the shared singleton.
 */
package app.audio.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

import androidx.collection.ArraySet;

import com.kuaishou.athena.KwaiApp;

import app.helper.StringUtils2;
import app.log2.SpaceShipLog;
import app.util2.AudioFocusManager;

import java.util.Set;

public class OtherAudioPlayManager {
    public static final String TAG = "OtherAudioPlayManager";

    /**
     * True while this manager has paused the main player; stop consumes it, so the main player is
     * resumed at most once.
     */
    public boolean pausedOthers;
    public Set<StateListener> listeners = new ArraySet<>(0);
    public AudioPlayer player;
    /**
     * Stays null when the power service is unavailable, which is why every use checks it first.
     */
    public PowerManager.WakeLock mWakeLock;
    public String itemId;

    private static class OtherAudioHolder {
        public static final OtherAudioPlayManager sInstance = new OtherAudioPlayManager();

    }

    public static OtherAudioPlayManager getInstance() {
        return OtherAudioHolder.sInstance;
    }

    public OtherAudioPlayManager() {
        PowerManager powerManager = (PowerManager) KwaiApp.theApp.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            mWakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, "spaceship:player");
            // Not reference counted, so a single release frees the lock however many times acquire
            // ran before.
            mWakeLock.setReferenceCounted(false);
        }
    }

    public void play(String url, String itemId) {
        // An empty url or item id makes the call do nothing.
        if (StringUtils2.isEmpty(url) || StringUtils2.isEmpty(itemId)) {
            return;
        }
        // Playing the item that is already playing works as a toggle and stops it.
        if (isPlayingItem(itemId)) {
            stop();
        } else {
            this.itemId = itemId;
            // Sampled only when nothing plays here. When one playing clip is swapped for another,
            // the earlier value is kept instead of seeing the main player as already paused.
            if (!isPlaying()) {//未播放
                pausedOthers = AudioPlayManager.getInstance().isPlaying() || AudioPlayManager.getInstance().isPrepared();
            }
            if (pausedOthers) {
                AudioPlayManager.getInstance().pause();
            }
            startPlayback(url);
        }
    }

    /**
     * True only for the current item id while the player reports playing. A player that is
     * prepared but not started counts as not playing.
     */
    public boolean isPlayingItem(String id) {
        if (StringUtils2.equals(id, itemId)) {
            return isPlaying();
        }
        return false;
    }

    public void addListener(StateListener stateListener) {
        listeners.add(stateListener);
    }

    public void removeListener(StateListener stateListener) {
        listeners.remove(stateListener);
    }


    public interface StateListener {
        void onStateChanged(boolean isPlaying, String itemId);
    }


    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Null entries are skipped, and each listener gets the current itemId along with the flag.
     */
    public void notifyStateChanged(boolean playing) {
        for (StateListener playStateListener : listeners) {
            if (playStateListener != null) {
                playStateListener.onStateChanged(playing, itemId);
            }
        }
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    private void startPlayback(String audioUrl) {
        // If focus is refused, no player is created or prepared.
        if (!requestAudioFocus()) {
            return;
        }
        // The previous player and its wake lock are released before a new player replaces the
        // field.
        if (player != null) {
            player.release();
            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
        if (!StringUtils2.isEmpty(audioUrl)) {
            player = new AudioPlayer(audioUrl, 0);
            player.addListener(new OtherAudioListener(this));
            // Listeners are told playing=true already at prepare time, before OtherAudioListener
            // triggers start.
            notifyStateChanged(true);
            player.prepare();
        }

    }

    private boolean requestAudioFocus() {
        // The callback stops playback whenever it later reports a false result.
        return AudioFocusManager.getInstance().requestFocus(hashCode(), result -> {
            SpaceShipLog.d(TAG, "AudioFocusManager request result  " + result);
            if (!result) {
                stop();
            }
        });
    }

    public void start() {
        if(!requestAudioFocus()) {
            return;
        }
        if (player != null) {
            player.start();
            notifyStateChanged(true);
            if (mWakeLock != null) {
                mWakeLock.acquire();
            }
        }
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    public void stop() {
        if (player != null) {
            // Focus release, listener notice and player teardown happen only when a player exists.
            // The wake lock release and the pausedOthers reset run even when no player exists.
            AudioFocusManager.getInstance().release(hashCode());
            notifyStateChanged(false);
            player.stop();
            player.release();
            player = null;
        }
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
        if (pausedOthers) {
            pausedOthers = false;
            // The main player is restarted only if this manager was the one that paused it.
            AudioPlayManager.getInstance().start();
        }
    }


}

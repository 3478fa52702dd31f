/*
 * Plays one audio Uri at a time through a single lazily created MediaPlayer, held by a
 * process-wide instance. play stops any current playback, which tells the old listener and clears
 * it, then stores the new listener and prepares the source asynchronously. Sound starts only in
 * the prepared callback, and only once audio focus is granted. Completion, errors, loss of focus
 * and the three bus events all end the same way: focus is released, isPlaying becomes false, and
 * the listener and current Uri are dropped. The listener hears of each real change of isPlaying,
 * together with the Uri involved.
 */
package app.image.display;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.kuaishou.athena.KwaiApp;

import app.chat.session.util.HttpHeaderProvider;
import vendor.app.core.event.app.AppBackgroundEvent;
import i.t.e.k.model.ItemWrappers;
import app.media.player.MediaPlayerCompat;
import app.util2.AudioFocusManager;
import app.util2.EventBusUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 录音播放类
 */

public class AudioPlayer {

    public static volatile AudioPlayer sInstance;
    public MediaPlayer mPlayer;
    public PlayStateListener listener;
    public Uri currentUri;
    public boolean isPlaying;

    /**
     * Double-checked locking on the volatile field builds exactly one instance; that constructor
     * registers it on the event bus.
     */
    public static AudioPlayer getInstance() {
        if (sInstance == null) {
            synchronized (AudioPlayer.class) {
                if (sInstance == null) {
                    sInstance = new AudioPlayer();
                }
            }
        }
        return sInstance;
    }

    public void play(Uri uri, PlayStateListener listener) {
        // Stopping first lets the previous listener receive playing=false before it is replaced.
        stop();
        setListener(listener);
        startPlayback(uri);
    }

    public void stop() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        AudioFocusManager.getInstance().release(AudioPlayer.this);
        // Must run before resetListeners so the outgoing listener is notified with the Uri it was
        // playing.
        setPlaying(false);
        resetListeners();
    }

    private void startPlayback(Uri uri) {
        try {
            initPlayer();
            // reset returns a reused player to the idle state, where setDataSource is allowed
            // again.
            mPlayer.reset();
            mPlayer.setDataSource(KwaiApp.theApp, uri, HttpHeaderProvider.getHeaders());
            // If setDataSource throws, currentUri is left unchanged, the error is only printed,
            // and nothing plays.
            currentUri = uri;
            // Returns at once; start happens later in the prepared listener.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AudioPlayer() {
        EventBusUtils.register(this);
    }

    public void setListener(PlayStateListener listener) {
        this.listener = listener;
    }

    /**
     * Notifies only on an actual transition, so repeated stop calls do not re-notify.
     */
    private void setPlaying(boolean playing) {
        if (this.isPlaying != playing) {
            this.isPlaying = playing;
            if (listener != null) {
                listener.onPlayStateChanged(playing, currentUri);
            }
        }
    }

    private void resetListeners() {
        listener = null;
        currentUri = null;
    }

    private void initPlayer() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayerCompat();
            mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build());
        }
        // The three listeners are reattached on every playback, and each acts only when the
        // callback's player is the current mPlayer.
        mPlayer.setOnPreparedListener(mp -> {
            // Focus is requested under hashCode(); if focus is later lost while this player is
            // playing, playback is stopped.
            if (AudioFocusManager.getInstance().requestFocus(hashCode(), hasFocus -> {
                if (!hasFocus) {
                    if (isPlaying && mp == mPlayer) {
                        AudioPlayer.this.stop();
                    }
                }
            })) {
                // If focus is refused, the player stays prepared but silent and isPlaying remains
                // false.
                if (!mp.isPlaying() && mp == mPlayer) {
                    mp.start();
                    setPlaying(true);
                }
            }
        });
        mPlayer.setOnCompletionListener(mp -> {
            if (mp == mPlayer) {
                AudioFocusManager.getInstance().release(AudioPlayer.this);
                setPlaying(false);
                resetListeners();
            }
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            if (mp == mPlayer) {
                AudioFocusManager.getInstance().release(AudioPlayer.this);
                setPlaying(false);
                resetListeners();
            }
            // Returning false means MediaPlayer also calls the completion listener; the repeated
            // cleanup has no effect because setPlaying ignores unchanged state.
            return false;
        });
    }

    public Uri getCurrentUri() {
        return currentUri;
    }

    /**
     * This and the two handlers below run on the main thread, and each stops playback whatever the
     * event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemWrappers.MessageDeletedEvent event) {
        AudioPlayer.this.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackground(AppBackgroundEvent background) {
        AudioPlayer.this.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemWrappers.PlaceholderWH event) {
        AudioPlayer.this.stop();
    }

    /**
     * Receives the new playing flag and the Uri current at the moment of the change.
     */
    public interface PlayStateListener {
        void onPlayStateChanged(boolean playing, Uri uri);
    }
}

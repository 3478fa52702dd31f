/*
 * Wraps the system AudioManager so a player can request and release transient audio focus and hear
 * about focus changes through one settable callback. The constructor builds a single listener that
 * forwards each focus change to whatever callback is set at that moment, so setCallback works
 * whether it is called before or after requestFocus. requestFocus and abandonFocus both use the
 * request-object API on Android O and later and the listener-based API below it, with that same
 * listener on either path.
 */
package app.audio.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.kuaishou.athena.KwaiApp;

public class AudioFocusHelper {
    /**
     * Read again on every focus change; while it is null, focus changes are dropped.
     */
    public AudioFocusCallback callback;

    public interface AudioFocusCallback {
        void onFocusGained();

        void onFocusLost();
    }

    public AudioManager mAudioManager;
    public AudioManager.OnAudioFocusChangeListener focusChangeListener;

    public AudioFocusHelper() {
        mAudioManager = (AudioManager) KwaiApp.theApp.getSystemService(Context.AUDIO_SERVICE);
        // negative focus changes are losses, everything else counts as a gain
        focusChangeListener = focusChange -> {
            // Reads the field once, so the null check and the call below act on the same callback
            // object even if setCallback runs in between.
            AudioFocusCallback callback = this.callback;
            if (callback == null) {
                return;
            }
            if (focusChange < 0) {
                callback.onFocusLost();
            } else {
                callback.onFocusGained();
            }
        };
    }

    /**
     * Describes media music playback with transient gain and delayed gain turned off, so a request
     * is either granted at once or refused; requestFocus and abandonFocus each build a fresh
     * request from it.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private AudioFocusRequest buildFocusRequest() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(false)
                .setOnAudioFocusChangeListener(focusChangeListener)
                .build();
    }

    /**
     * True only when the system reports success (1, the granted result); false straight away,
     * without calling the system, if the manager or listener is null.
     */
    public boolean abandonFocus() {
        return focusChangeListener != null && mAudioManager != null &&
                ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ?
                (1 == mAudioManager.abandonAudioFocusRequest(buildFocusRequest()))
                : (1 == mAudioManager.abandonAudioFocus(focusChangeListener)));
    }

    /**
     * Both branches ask for transient gain on the music stream; true only when focus is granted
     * right away, since delayed gain is off.
     */
    public boolean requestFocus() {
        return focusChangeListener != null && mAudioManager != null &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager.requestAudioFocus(buildFocusRequest()))
                : (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)));
    }

    public void setCallback(AudioFocusCallback callback) {
        this.callback = callback;
    }
}

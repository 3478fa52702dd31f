/*
 * Keeps one process-wide audio focus owner, identified by the string form of the requesting
 * object's hashCode. requestFocus makes the caller the owner, tells a replaced owner's callback
 * false, and asks the system for focus only while none is held; release gives focus up only for
 * the current owner. AudioFocusListener writes focusGranted and calls the stored callback through
 * the static accessors as gains and losses arrive.
 */
package app.util2;

import android.media.AudioManager;

import androidx.annotation.NonNull;

import com.google.common.base.Objects;
import com.kuaishou.athena.KwaiApp;

import app.functional.ValueCallback2;
import app.logging.LogManager;

public class AudioFocusManager {

    public static final String TAG = "AudioFocusManager";
    public AudioManager.OnAudioFocusChangeListener listener = new AudioFocusListener(this);

    public boolean focusGranted;
    public String token;
    public ValueCallback2<Boolean> callback;

    /**
     * Holder idiom: the instance is built on the first getInstance call.
     */
    static class InstanceHolder {
        public static final AudioFocusManager instance = new AudioFocusManager();
    }

    public static boolean setFocusGranted(AudioFocusManager manager, boolean focusGranted) {
        manager.focusGranted = focusGranted;
        return focusGranted;
    }

    public static ValueCallback2<Boolean> getCallback(AudioFocusManager manager) {
        return manager.callback;
    }

    public static AudioFocusManager getInstance() {
        return InstanceHolder.instance;
    }

    public boolean requestFocus(@NonNull Object source, ValueCallback2<Boolean> callback) {
        if (source == null) return false;
        String newToken = String.valueOf(source.hashCode());
        // Sources with equal hashCode share a token and count as the same owner, so no false is
        // sent between them.
        if (token == null || !Objects.equal(newToken, token)) {
            token = newToken;
            if (this.callback != null) {
                LogManager.log(2, "request focus token not equal ", TAG, new Object[0]);
                this.callback.accept(false);
            }
        }
        this.callback = callback;
        // With focus already held the system call is skipped and true is returned.
        if (!focusGranted) {
            int result = MediaUtils.requestAudioFocus(KwaiApp.theApp, false, listener);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                focusGranted = true;
            }
        }
        return focusGranted;
    }

    public void release(@NonNull Object source) {
        if (source == null) return;
        String newToken = String.valueOf(source.hashCode());
        if (token != null && Objects.equal(newToken, token)) {
            token = null;
            callback = null;
            MediaUtils.abandonAudioFocus(KwaiApp.theApp, listener);
            focusGranted = false;
        }
    }
}

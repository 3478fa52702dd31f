package app.util2;

import android.media.AudioManager;

import app.playback.notification.PlaybackState;
import app.logging.LogManager;
import app.helper.StringUtils2;

/**
 * Forwards focus changes into the manager's state and its current callback.
 */
public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager manager;

    public AudioFocusListener(AudioFocusManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        LogManager.log(2, StringUtils2.format("onAudioFocusChange  focusChange  ", focusChange), AudioFocusManager.TAG, new Object[0]);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                AudioFocusManager.setFocusGranted(manager, true);
                if (AudioFocusManager.getCallback(manager) != null) {
                    AudioFocusManager.getCallback(manager).accept(true);
                }
                break;

            // Permanent and transient loss are treated alike: a pause by the headset receiver is
            // forgotten (no resume on re-plug) and the callback gets false. Ducking and other codes
            // are ignored.
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                PlaybackState.pausedByReceiver = false;
                AudioFocusManager.setFocusGranted(manager, false);
                if (AudioFocusManager.getCallback(manager) != null) {
                    AudioFocusManager.getCallback(manager).accept(false);
                }
                break;
        }
    }
}

/*
 * Receives callbacks for the session MediaSessionManager creates and turns them into
 * AudioPlayManager calls. Raw media-button intents go first to the manager's
 * PlayPauseButtonHelper. Only the events it leaves undecided reach the default handling.
 */
package app.playback.notification;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import app.audio.player.AudioPlayManager;
import app.logging.LogManager;

/**
 * Routes media-session transport controls to AudioPlayManager. Next and previous call resume and
 * playPrevious, the same calls TapGestureListener makes for double and triple taps.
 */
public class MediaSessionCallback extends MediaSessionCompat.Callback {
    /**
     * Same tag as TapGestureListener, so button and session events log together.
     */
    private static final String TAG = "MediaCompatHelper";
    private final MediaSessionManager mediaSessionManager;

    public MediaSessionCallback(MediaSessionManager mediaSessionManager) {
        this.mediaSessionManager = mediaSessionManager;
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        LogManager.log(Log.VERBOSE, "onMediaButtonEvent", TAG);
        // The helper answers with a Boolean. True or false becomes the result directly, while null
        // means it did not decide and the superclass handles the event.
        Boolean handled = mediaSessionManager.mediaButtonHandler.onMediaButtonEvent(mediaButtonEvent);
        if (handled == null) {
            return super.onMediaButtonEvent(mediaButtonEvent);
        }
        return handled;
    }

    @Override
    public void onPlay() {
        LogManager.log(Log.VERBOSE, "onPlay", TAG);
        boolean playing = AudioPlayManager.getInstance().isPlaying();
        // Play does nothing while already playing or when there is no current task. Otherwise the
        // current task's playInfo is loaded again through load rather than continued with start.
        if (!playing) {
            if (AudioPlayManager.getInstance().currentTask != null) {
                LogManager.log(Log.VERBOSE, "doPlay", TAG);
                AudioPlayManager.getInstance().load(AudioPlayManager.getInstance().currentTask.playInfo);
            }
        }
    }

    @Override
    public void onSkipToNext() {
        LogManager.log(Log.VERBOSE, "onSkipToNext", TAG);
        AudioPlayManager.getInstance().resume();
    }

    @Override
    public void onSkipToPrevious() {
        LogManager.log(Log.VERBOSE, "onSkipToPrevious", TAG);
        AudioPlayManager.getInstance().playPrevious();
    }

    @Override
    public void onPause() {
        LogManager.log(Log.VERBOSE, "onPause", TAG);
        // Pause maps to stop, the same call a single press makes while playing.
        AudioPlayManager.getInstance().stop();
    }
}

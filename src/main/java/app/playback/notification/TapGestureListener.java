/*
 * Maps play/pause button presses counted by PlayPauseButtonHelper to player actions. One press
 * toggles playback, two presses call resume and three call playPrevious.
 */
package app.playback.notification;

import android.util.Log;

import app.audio.player.AudioPlayManager;
import app.logging.LogManager;

public class TapGestureListener implements PlayPauseButtonHelper.ButtonTapListener {
    /**
     * Same tag as MediaSessionCallback, so button and session events log together.
     */
    private static final String TAG = "MediaCompatHelper";
    private final MediaSessionManager mediaSessionManager;

    public TapGestureListener(MediaSessionManager mediaSessionManager) {
        this.mediaSessionManager = mediaSessionManager;
    }

    @Override
    public void onSingleTap() {
        LogManager.log(Log.VERBOSE, "onSingleTap", TAG);
        // A press is ignored when there is no current task or the task has no playInfo, since
        // there is nothing to load.
        if (AudioPlayManager.getInstance().currentTask == null) return;
        if (AudioPlayManager.getInstance().currentTask.playInfo == null)
            return;

        // Stops while playing; otherwise it loads the current playInfo again, the same path
        // MediaSessionCallback.onPlay takes.
        if (AudioPlayManager.getInstance().isPlaying()) {
            AudioPlayManager.getInstance().stop();
        } else {
            AudioPlayManager.getInstance().load(AudioPlayManager.getInstance().currentTask.playInfo);
        }
    }

    @Override
    public void onDoubleTap() {
        LogManager.log(Log.VERBOSE, "onDoubleTap", TAG);
        //切换到下一首
        AudioPlayManager.getInstance().resume();
    }

    @Override
    public void onTripleTap() {
        LogManager.log(Log.VERBOSE, "onTripleTap", TAG);
        //切换到上一首
        AudioPlayManager.getInstance().playPrevious();
    }


}

/*
 * Pauses playback when audio is about to become noisy and marks the pause as receiver-caused.
 * PlaybackState registers it only for ACTION_AUDIO_BECOMING_NOISY, so the intent's action is not
 * checked.
 */
package app.playback.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.audio.player.AudioPlayManager;
import app.log3.FileLog;
import app.logging.LogManager;

public class NoisyAudioReceiver extends BroadcastReceiver {
    private final PlaybackState playbackState;

    public NoisyAudioReceiver(PlaybackState playbackState) {

        this.playbackState = playbackState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing happens when playback is already idle, so a pause made by the user is not marked
        // as receiver-caused.
        if (AudioPlayManager.getInstance().isPlaying()) {
            String logMessage = "mNoisyReceiver to pause ";

            FileLog.writeLog(logMessage);
            LogManager.log(Log.VERBOSE, logMessage, PlaybackState.TAG);
            PlaybackState.stopFromReceiver(playbackState);
            // Setting the shared flag lets a later Bluetooth reconnect in HeadsetStateReceiver
            // restart playback.
            PlaybackState.pausedByReceiver = true;
        }
    }
}

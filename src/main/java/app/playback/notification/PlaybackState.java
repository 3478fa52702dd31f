/*
 * Holds the headset and noisy-audio receivers together with the state they share: headsetPlugged
 * per instance, and pausedByReceiver as a static flag common to all instances. registerReceivers
 * and unregisterReceivers must be paired on the same Context. The static helpers give the
 * receivers access to stop and to headsetPlugged.
 */
package app.playback.notification;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import app.audio.player.AudioPlayManager;
import app.audio.player.OtherAudioPlayManager;

public class PlaybackState {
    public static final String TAG = "MediaBroadcastHelper";
    public BroadcastReceiver noisyReceiver = new NoisyAudioReceiver(this);
    public BroadcastReceiver headsetReceiver = new HeadsetStateReceiver(this);

    public boolean headsetPlugged;
    /**
     * Static, so a pause recorded through one instance is visible to the receivers of any other
     * instance.
     */
    public static boolean pausedByReceiver;

    public PlaybackState() {}

    public static void stopFromReceiver(PlaybackState playbackState) {
        playbackState.stop();
    }

    public static boolean isHeadsetPlugged(PlaybackState playbackState) {
        return playbackState.headsetPlugged;
    }

    /**
     * Pauses the main player but stops the other player outright.
     */
    private void stop() {
        AudioPlayManager.getInstance().pause();
        OtherAudioPlayManager.getInstance().stop();
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that was never
     * registered, so unregisterReceivers must only follow this call.
     */
    public void registerReceivers(Context context) {
        IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        context.registerReceiver(noisyReceiver, noisyFilter);

        IntentFilter headsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // One receiver covers both wired plug events and Bluetooth headset connection changes, and
        // tells them apart by action.
        headsetFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        context.registerReceiver(headsetReceiver, headsetFilter);
    }

    public void unregisterReceivers(Context context) {
        context.unregisterReceiver(headsetReceiver);

        context.unregisterReceiver(noisyReceiver);
    }

    /**
     * Returns the value it set, so the call can be used inside an expression.
     */
    public static boolean setHeadsetPlugged(PlaybackState playbackState, boolean plugged) {
        playbackState.headsetPlugged = plugged;
        return plugged;
    }
}

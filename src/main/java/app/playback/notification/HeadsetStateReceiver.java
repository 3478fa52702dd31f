/*
 * Pauses playback when a headset goes away and, for Bluetooth, restarts it when a headset
 * reconnects after such a pause. Bluetooth and wired events share the static
 * PlaybackState.pausedByReceiver flag and the headsetPlugged field of the PlaybackState passed in.
 * PlaybackState registers this receiver for both actions.
 */
package app.playback.notification;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.IntentExtras;
import app.audio.player.AudioPlayManager;
import app.log2.SpaceShipLog;
import app.log3.FileLog;
import app.logging.LogManager;

public class HeadsetStateReceiver extends BroadcastReceiver {
    private final PlaybackState playbackState;

    public HeadsetStateReceiver(PlaybackState playbackState) {

        this.playbackState = playbackState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // The adapter-wide headset profile state is checked rather than the intent's, so
            // playback pauses only when no Bluetooth headset at all remains connected.
            if (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                if (AudioPlayManager.getInstance().isPlaying()) {
                    String logMessage = "BluetoothProfile.STATE_DISCONNECTED to pause ";
                    FileLog.writeLog(logMessage);
                    LogManager.log(Log.VERBOSE, logMessage, PlaybackState.TAG);

                    PlaybackState.stopFromReceiver(playbackState);
                    // Marks the pause as receiver-caused so a later reconnect may restart
                    // playback; a pause made by the user leaves the flag false.
                    PlaybackState.pausedByReceiver = true;
                }
            } else {
                // A missing state extra reads as -1 and matches no case, so the event does
                // nothing.
                switch (IntentExtras.getIntExtra(intent, "android.bluetooth.profile.extra.STATE", -1)) {
                    case BluetoothProfile.STATE_CONNECTED:
                        // Restarts only pauses this code caused, and clears the flag first so a
                        // repeated connect event does not start playback again.
                        if (PlaybackState.pausedByReceiver) {
                            PlaybackState.pausedByReceiver = false;
                            if (!AudioPlayManager.getInstance().isPlaying()) {
                                AudioPlayManager.getInstance().start();
                            }
                            break;
                        }
                }
            }
        } else if (Intent.ACTION_HEADSET_PLUG.equals(action) && IntentExtras.hasExtra(intent, "state")) {
            // State 0 means unplugged and 1 means plugged in; any other value is ignored.
            switch (IntentExtras.getIntExtra(intent, "state", -1)) {
                case 0:
                    SpaceShipLog.d(PlaybackState.TAG, "耳机断开");
                    // Pauses only after a plug-in was seen, so an unplugged report with no earlier
                    // plug-in is ignored, such as the current state delivered at registration.
                    if (PlaybackState.isHeadsetPlugged(playbackState)) {
                        String logMessage = "Intent.ACTION_HEADSET_PLUG to pause ";
                        FileLog.writeLog(logMessage);
                        LogManager.log(Log.VERBOSE, logMessage, PlaybackState.TAG);
                        PlaybackState.stopFromReceiver(playbackState);
                        // Unlike the Bluetooth path, pausedByReceiver is not set here, so plugging
                        // back in never restarts playback.
                        PlaybackState.setHeadsetPlugged(playbackState, false);
                    }
                    break;
                case 1:
                    PlaybackState.setHeadsetPlugged(playbackState, true);
                    break;
            }
        }
    }
}

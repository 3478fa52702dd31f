/*
 * Handles loaded notification artwork by first removing the manager's pending icon-timeout
 * runnable from the manager's handler, then starting the play service; none of the three bitmaps
 * is read.
 */
package app.audio.player;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.playback.notification.PlayerNotificationReceiver;

public class CoverLoadCallback implements PlayerNotificationReceiver.ArtworkCallback {
    public final AudioPlayManager playerManager;

    public CoverLoadCallback(AudioPlayManager playerManager) {
        this.playerManager = playerManager;
    }

    @Override
    public void onArtworkLoaded(@NonNull Bitmap two, Bitmap one, Bitmap three) {
        AudioPlayManager.getHandler(playerManager).removeCallbacks(
                AudioPlayManager.getIconTimeoutTask(playerManager));
        playerManager.startPlayService();
    }
}

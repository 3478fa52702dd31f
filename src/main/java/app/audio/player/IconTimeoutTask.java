package app.audio.player;

/**
 * Runs when the cover for the notification did not load in time: the play service starts without
 * waiting for it any longer.
 */
public class IconTimeoutTask implements Runnable {
    public final AudioPlayManager playerManager;

    public IconTimeoutTask(AudioPlayManager playerManager) {
        this.playerManager = playerManager;
    }

    @Override
    public void run() {
        playerManager.startPlayService();
    }
}

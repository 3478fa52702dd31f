package app.audio.player;

/**
 * Saves the playback position and the current item id once a second while playing.
 */
public class PlayProgressTask implements Runnable {
    public final AudioPlayerManager playerManager;

    public PlayProgressTask(AudioPlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    @Override
    public void run() {
        if (playerManager.isPlaying() && playerManager.currentTask != null
                && playerManager.currentTask.playInfo != null) {
            AudioPlayerManager.setPlayPosition(playerManager, playerManager.getCurrentPosition());
            AudioPlayerManager.setCurrentUrl(playerManager,
                    playerManager.currentTask.playInfo.itemId);
        }
        // Reposts itself even when not playing, so the loop keeps running until the handler
        // callbacks are removed.
        AudioPlayerManager.getHandler(playerManager).postDelayed(
                AudioPlayerManager.getProgressTask(playerManager), 1000);
    }
}

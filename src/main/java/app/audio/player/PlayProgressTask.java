/*
 * Polling runnable: whenever the manager is playing a task with play info, records the current
 * position and item id, then always reposts the manager's progress task after 1000 ms, so it keeps
 * polling until removed from the handler.
 */
package app.audio.player;

public class PlayProgressTask implements Runnable {
    public final AudioPlayManager playerManager;

    public PlayProgressTask(AudioPlayManager playerManager) {
        this.playerManager = playerManager;
    }

    @Override
    public void run() {
        if (playerManager.isPlaying() && playerManager.currentTask != null
                && playerManager.currentTask.playInfo != null) {
            AudioPlayManager.setPlayPosition(playerManager, playerManager.getCurrentPosition());
            AudioPlayManager.setCurrentUrl(playerManager,
                    playerManager.currentTask.playInfo.itemId);
        }
        AudioPlayManager.getHandler(playerManager).postDelayed(
                AudioPlayManager.getProgressTask(playerManager), 1000);
    }
}

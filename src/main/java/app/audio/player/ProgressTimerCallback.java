package app.audio.player;

/**
 * Ticks once a second while playing and tells the listeners how far playback is: the played
 * fraction (0..1), the position and the duration, in ms.
 */
public class ProgressTimerCallback implements Runnable {
    public final AudioPlayManager playerManager;

    public ProgressTimerCallback(AudioPlayManager playerManager) {
        this.playerManager = playerManager;
    }

    @Override
    public void run() {
        AudioPlayer player = playerManager.player;
        if (player == null || !player.isPrepared()) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        float progress = duration > 0 ? (float) position / duration : 0f;
        playerManager.notifyProgressUpdate(progress, position, duration);
    }
}

/*
 * Endless background loop that calls the manager's reportBackgroundPlay and then sleeps one
 * minute; an interrupt only cuts that sleep short, and the loop goes on.
 */
package app.audio.player;

public class PlayTimerThread extends Thread {
    public final AudioPlayManager playerManager;

    public PlayTimerThread(AudioPlayManager playerManager) {
        this.playerManager = playerManager;
    }

    @Override
    public void run() {
        while (true) {
            playerManager.reportBackgroundPlay();
            try {
                sleep(60 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}

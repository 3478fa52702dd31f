/*
 * Keeps one process-wide current Player and its type code, and switches between the audio, live
 * and random-play players on request. switchPlayer returns early when the type is unchanged.
 * Otherwise it stops the old player if it is playing and picks the new one. It attaches
 * PlayDataManager's order detector only for AUDIO and hands the result to PlayReporter. Any type
 * other than AUDIO or LIVE, including VIDEO, selects RandomPlayAudioPlayer.
 */
package app.audio.player2;

import app.audio.player.AudioPlayManager;
import app.audio.player.RandomPlayAudioPlayer;
import app.audio.player.BackgroundAudioPlayer;
import app.audio.player.AudioTask;
import app.play.order.PlayDataManager;
import app.passback.PlayReporter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlayerManager {
    public static Player currentPlayer = AudioPlayManager.getInstance();
    /**
     * Starts at 0, which matches no PlayerType, so the first switchPlayer call always runs the
     * full switch even though currentPlayer is already AudioPlayManager.
     */
    public static int currentType = 0;

    public static Player switchPlayer(@PlayerType int type) {
        if (PlayerManager.currentType == type) {
            return currentPlayer;
        }
        PlayerManager.currentType = type;
        if (currentPlayer.isPlaying()) {
            currentPlayer.stop();
        }
        if (type == PlayerType.AUDIO) {
            // Leaving RandomPlayAudioPlayer clears its current task before the audio player takes over.
            if (currentPlayer instanceof RandomPlayAudioPlayer) {
                ((RandomPlayAudioPlayer) currentPlayer).setCurrentTask((AudioTask) null);
            }
            currentPlayer = AudioPlayManager.getInstance();
            currentPlayer.setEnabled(true);
            PlayDataManager.getInstance().attachOrderDetector(currentPlayer);
        } else if (type == PlayerType.LIVE) {
            currentPlayer = BackgroundAudioPlayer.getInstance();
            PlayDataManager.getInstance().attachOrderDetector((Player) null);
        } else {
            currentPlayer = RandomPlayAudioPlayer.getInstance();
            PlayDataManager.getInstance().attachOrderDetector((Player) null);
        }
        PlayReporter.getInstance().setPlayer(currentPlayer);
        return currentPlayer;
    }

    public static Player getCurrentPlayer() {
        return currentPlayer;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerType {
        int AUDIO = 10011;
        int LIVE = 10012;
        int VIDEO = 10013;
    }
}

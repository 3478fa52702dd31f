package app.audio.player;

import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.video.player.OnPlayerReleaseListener;

import app.logging.LogManager;

/**
 * Logs that the native player of an AudioPlayer has been released, with its play summary.
 */
public class ReleaseCallback implements OnPlayerReleaseListener {
    public final AudioPlayer player;

    public ReleaseCallback(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onRelease(KwaiPlayerResultQos qos) {
        String summary = qos == null ? "" : " played " + qos.playDurationMs + "ms, buffered " + qos.bufferingCount + "x";
        LogManager.log(2, "released " + player.hashCode() + summary, AudioPlayer.TAG, new Object[0]);
    }
}

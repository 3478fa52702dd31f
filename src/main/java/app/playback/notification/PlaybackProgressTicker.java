/*
 * Runs on each tick of an Observable.interval stream. While PlayReporter.player is playing, it
 * reports play statistics and saves the current item's playback position. The tick value itself is
 * ignored.
 */
package app.playback.notification;

import android.util.Log;

import com.kuaishou.athena.business.audio.background.BackgroundPlayService;

import app.audio.player.PlayEntityRepository;
import app.logging.LogManager;
import app.passback.PlayReporter;
import app.passback.ReportUtil;
import io.reactivex.functions.Consumer;

public class PlaybackProgressTicker implements Consumer<Long> {
    private final BackgroundPlayService service;

    public PlaybackProgressTicker(BackgroundPlayService service) {
        this.service = service;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        boolean isPlaying = PlayReporter.player.isPlaying();
        LogManager.log(Log.VERBOSE, "Observable.interval doing  " + (isPlaying ? "isPlaying " : " idle"), "BackgroundPlayService");
        if (isPlaying) {
            ReportUtil.reportPlayStat(PlayReporter.player);

            // Guards against a playing state that has no current item.
            if (PlayReporter.player.getCurrentItem() != null) {
                // subscribe() is called with no consumers, so the update runs only for its side
                // effect and any error goes to RxJava's global error handler.
                PlayEntityRepository.updateEntityCurDuration(PlayReporter.player.getCurrentItem().playInfo, PlayReporter.player.getCurrentPosition()).subscribe();
            }
        }
    }
}

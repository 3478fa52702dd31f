package app.main.common.business.audio.background;

import com.kuaishou.athena.business.audio.background.BackgroundPlayService;

import app.audio.player2.PlayerManager;
import app.passback.ReportUtil;

import io.reactivex.functions.Consumer;

/**
 * Ticks while the app is in the background and the play service runs: each tick reports the play
 * statistics of the current player.
 */
public class PlayReportConsumer implements Consumer<Long> {
    public final BackgroundPlayService service;

    public PlayReportConsumer(BackgroundPlayService service) {
        this.service = service;
    }

    @Override
    public void accept(Long tick) throws Exception {
        ReportUtil.reportPlayStat(PlayerManager.getCurrentPlayer());
    }
}

/*
 * Performs one PlayBackGroundReporter run as a Single source. It reports play statistics for the
 * shared PlayReporter.player and saves the position of a playing item. It then either re-arms the
 * report timer when the app is in the background or hands reporting to PlayReporter's own schedule
 * when it is in the foreground.
 */
package app.player.timer;

import android.annotation.SuppressLint;

import androidx.work.ListenableWorker;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.audio.timer.PlayBackGroundReporter;

import app.audio.player.AudioDataRepository;
import app.passback.PlayReporter;
import app.passback.ReportUtil;
import app.log2.SpaceShipLog;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

public class TimerReportSubscriber implements SingleOnSubscribe<ListenableWorker.Result> {


    public final PlayBackGroundReporter reporter;

    public TimerReportSubscriber(PlayBackGroundReporter reporter) {
        this.reporter = reporter;
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    public void subscribe(@NonNull SingleEmitter<ListenableWorker.Result> emitter) throws Exception {
        SpaceShipLog.d(PlayBackGroundReporter.TAG, "mCurrentTask  " + PlayReporter.player.getCurrentItem());
        ReportUtil.reportPlayStat(PlayReporter.player);
        // The position is saved only when an item is loaded and playing; the returned stream is
        // subscribed only to start it.
        if (PlayReporter.player.getCurrentItem() != null && PlayReporter.player.isPlaying()) {
            AudioDataRepository.updateEntityCurDuration(PlayReporter.player.getCurrentItem().playInfo, PlayReporter.player.getCurrentPosition()).subscribe();
        }
        // In the background the chain keeps itself going: scheduleReportTimer queues the next run
        // a minute later, and this run succeeds.
        if (!KwaiApp.getActivityContext().isAppOnForeground()) {
            SpaceShipLog.d(PlayBackGroundReporter.TAG, "background triggerReportTimer  " + PlayReporter.player.getCurrentItem());
            PlayTimerUtils.scheduleReportTimer();
            emitter.onSuccess(new ListenableWorker.Result.Success());
        } else {
            SpaceShipLog.d(PlayBackGroundReporter.TAG, "start foreground report  " + PlayReporter.player.getCurrentItem());
            // In the foreground, a report after 60000 ms (one minute) is scheduled on PlayReporter
            // instead. The Single then fails, so no further report timer is queued from here.
            if (PlayReporter.player.getCurrentItem() != null && PlayReporter.player.getCurrentItem().playInfo != null)
                PlayReporter.getInstance().scheduleReport(PlayReporter.player.getCurrentItem().playInfo, 60000L);
            emitter.onError(new Exception("background over"));
        }
    }
}

/*
 * Schedules background playback work through WorkManager. The sleep timer runs
 * PlayerTimerStopWorker after a delay in minutes under the unique name Player_Timer. The report
 * timer runs PlayBackGroundReporter one minute later under Player_Report_Timer. Every call obtains
 * WorkManager through getWorkManager, which initializes it when needed.
 */
package app.player.timer;

import androidx.work.ExistingWorkPolicy;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.audio.timer.PlayBackGroundReporter;
import com.kuaishou.athena.business.audio.timer.PlayerTimerStopWorker;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import org.jetbrains.annotations.NotNull;

import app.audio.player.AudioPlayManager;
import app.log2.SpaceShipLog;
import app.log3.FileLog;
import app.logging.LogManager;

import java.util.concurrent.TimeUnit;

public class PlayTimerUtils {

    public static void scheduleTimer(int delay) {
        OneTimeWorkRequest workRequest =
                new OneTimeWorkRequest.Builder(PlayerTimerStopWorker.class)
                        .setInitialDelay(delay, TimeUnit.MINUTES)
                        .build();
        // REPLACE drops a pending Player_Timer request. Picking a new duration, for example 15 and
        // then 30, therefore restarts the countdown at 30 minutes instead of leaving two stops
        // queued.
        getWorkManager()
                .enqueueUniqueWork("Player_Timer", ExistingWorkPolicy.REPLACE, workRequest);
    }

    /**
     * This cancels only the sleep timer work named "Player_Timer"; the report timer is left
     * running.
     */
    public static void cancelTimer() {
        getWorkManager()
                .cancelUniqueWork("Player_Timer");
    }

    @NotNull
    public static WorkManager getWorkManager() {
        WorkManager workManager;
        try {
            workManager = WorkManager.getInstance();
        } catch (Exception e) {
            // Not initialized yet: initialize with a default configuration and try again
            WorkManager.initialize(KwaiApp.theApp, new Configuration.Builder().build());
            workManager = WorkManager.getInstance();
        }
        return workManager;
    }


    public static void stopPlaybackAndCancelTimer() {
        // The pause and the reset of timerType and sleepEndTime happen only while audio is
        // playing; the sleep work is cancelled in either case.
        if (AudioPlayManager.getInstance().isPlaying()) {
            FileLog.writeLog("stopAndReset to pause ");
            LogManager.log(2, "stopAndReset to pause ", "PlayTimerUtils", new Object[0]);
            AudioPlayManager.getInstance().pause();
            AudioPlayManager.getInstance().timerType = TimerMinutes.NONE;
            AudioPlayManager.getInstance().sleepEndTime = 0;
        }
        cancelTimer();
    }

    public static void scheduleReportTimer() {
        SpaceShipLog.d("PlayBackGroundReporter", "triggerReportTimer");
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(PlayBackGroundReporter.class).setInitialDelay(1, TimeUnit.MINUTES).build();
        // APPEND adds this request after any pending Player_Report_Timer work instead of replacing
        // it, so the new run waits until the earlier ones finish.
        getWorkManager().enqueueUniqueWork("Player_Report_Timer", ExistingWorkPolicy.APPEND, workRequest);
    }
}

/*
 * Runs the report task built by TimerReportSubscriber as a WorkManager job on the main scheduler,
 * turning any error into a logged failure.
 */
package com.kuaishou.athena.business.audio.timer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.log2.SpaceShipLog;
import app.emotion.thread.Schedulers;
import app.player.timer.TimerReportSubscriber;

import io.reactivex.Scheduler;
import io.reactivex.Single;

public class PlayBackGroundReporter extends RxWorker {
    public static final String TAG = PlayBackGroundReporter.class.getSimpleName();

    public PlayBackGroundReporter(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);

        SpaceShipLog.d(TAG, "init");
    }

    @Override
    public Single<Result> createWork() {
        return Single.create(new TimerReportSubscriber(this))
                .onErrorReturn(throwable -> {
                    SpaceShipLog.e(TAG, throwable.getMessage());
                    // A failure, not a retry, so WorkManager does not run this attempt again.
                    return new Result.Failure();
                });
    }

    @Override
    public Scheduler getBackgroundScheduler() {
        // RxWorker subscribes createWork on this scheduler, so the report task runs on the main
        // thread.
        return Schedulers.MAIN;
    }
}

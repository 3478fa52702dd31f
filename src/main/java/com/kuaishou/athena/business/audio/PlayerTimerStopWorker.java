/*
 * A WorkManager job that ends a playback timer: it pauses the shared PlayerManager if it is
 * playing, zeroes its timerSeconds and timerStartMillis fields, and reports success.
 */
package com.kuaishou.athena.business.audio;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.app.core.feature.audio.PlayerManager;
import com.async.scheduler.SchedulerType;
import com.base.debug.log.Logger;

import io.reactivex.Scheduler;
import io.reactivex.Single;

public class PlayerTimerStopWorker extends RxWorker {

    public static final String TAG = "PlayerTimerStopWorker";

    public PlayerTimerStopWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Single<ListenableWorker.Result> createWork() {
        return Single.<ListenableWorker.Result>create(emitter -> {
            Logger.d(TAG, "createWork  isplaying ?  " + PlayerManager.getInstance().isPlaying());
            if (PlayerManager.getInstance().isPlaying()) {
                PlayerManager.getInstance().pause();
            }
            PlayerManager.getInstance().timerSeconds = 0;
            PlayerManager.getInstance().timerStartMillis = 0;
            emitter.onSuccess(new Result.Success());
        }).onErrorReturn(throwable -> {
            Logger.e(TAG, throwable.getMessage());
            throwable.printStackTrace();
            PlayerManager.getInstance().timerSeconds = 0;
            PlayerManager.getInstance().timerStartMillis = 0;
            return new Result.Failure();
        });
    }

    @NonNull
    @Override
    public Scheduler getBackgroundScheduler() {
        // RxWorker subscribes to createWork on this scheduler instead of its default one.
        return SchedulerType.ASYNC;
    }
}

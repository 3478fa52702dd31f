/*
 * Runs as a WorkManager job that stops playback and cancels the sleep timer through
 * PlayTimerUtils, reporting success when done. Any error is logged, the timer fields of
 * AudioPlayManager are cleared to zero and the job ends as a failure, so the timer state never
 * points at a stop that did not happen.
 */
package com.kuaishou.athena.business.audio.timer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.log2.SpaceShipLog;
import app.emotion.thread.Schedulers;
import app.audio.player.AudioPlayManager;
import app.player.timer.PlayTimerUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

public class PlayerTimerStopWorker extends RxWorker {
    public static final String TAG = "PlayerTimerStopWorker";

    public PlayerTimerStopWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        return Single.create((SingleOnSubscribe<Result>) emitter -> {
            // Logs the playing state from before the stop, to help trace what the timer ended.
            SpaceShipLog.d(TAG, "createWork " + " isplaying ?  " + AudioPlayManager.getInstance().isPlaying());
            PlayTimerUtils.stopPlaybackAndCancelTimer();

            // Success is emitted only once the stop call returns without throwing.
            emitter.onSuccess(new Result.Success());
        }).onErrorReturn(throwable -> {
            SpaceShipLog.e(TAG, throwable.getMessage());
            throwable.printStackTrace();
            // 出错时重置计时器状态
            AudioPlayManager.getInstance().timerType = 0;
            AudioPlayManager.getInstance().sleepEndTime = 0L;
            return new Result.Failure();
        });
    }

    @NonNull
    @Override
    public Scheduler getBackgroundScheduler() {
        // RxWorker subscribes on this scheduler, so the player is stopped from the main thread.
        return Schedulers.MAIN;
    }
}

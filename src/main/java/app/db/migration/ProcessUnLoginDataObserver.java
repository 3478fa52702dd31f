/*
 * Runs once processing of not-logged-in data has succeeded. It stamps the current user's id onto
 * the play info of every task in the player's queue. The change is made in place on the AudioTask
 * objects held by AudioPlayManager. onSubscribe keeps no Disposable, and errors are only logged.
 */
package app.db.migration;

import com.kuaishou.athena.KwaiApp;
import com.velbeno.utility.Log;

import app.CollectionUtils;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.annotations.NonNull;

public final class ProcessUnLoginDataObserver implements SingleObserver<Integer> {
  @Override
  public void onSubscribe(@NonNull final Disposable d) {

  }

  @Override
  public void onSuccess(@NonNull final Integer s) {
    SpaceShipLog.d("DbMigrationHelper", "processUnLoginData  success  !!!");
    // With an empty queue there is nothing to re-own, so the method returns before allocating the
    // list.
    if (CollectionUtils.isEmpty(AudioPlayManager.getInstance().playQueue)) {
      return;
    }
    // Presized to the queue length, since exactly one entry is added per queued task.
    final List<PlayInfoEntity> processList = new ArrayList<>(AudioPlayManager.getInstance().playQueue.size());
    for (final AudioTask audioTask : AudioPlayManager.getInstance().playQueue) {
      SpaceShipLog.d("DbMigrationHelper", "processUnLoginData  updating userid:  " + audioTask.playInfo.title);
      // Overwrites whatever userId the entry had, so each queued entry ends up owned by
      // KwaiApp.ME.
      audioTask.playInfo.userId = KwaiApp.ME.userId;
      processList.add(audioTask.playInfo);
    }
  }

  @Override
  public void onError(@NonNull final Throwable e) {
    SpaceShipLog.e("DbMigrationHelper", "processUnLoginData  error  \n" + Log.getStackTraceString(e));
  }
}

/*
 * Ends the first migration step. Success sets the migrated flag in AppPrefs, while an error logs
 * the message and prints the stack trace and leaves the flag unset. In both cases the Disposable
 * saved in onSubscribe is disposed.
 */
package app.db.migration;

import app.main.AppPrefs;
import app.util2.RxUtils;
import app.log2.SpaceShipLog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.annotations.NonNull;

public final class MigrationCompleteObserver implements SingleObserver<Integer> {
  public Disposable disposable;

  @Override
  public void onSuccess(@NonNull final Integer value) {
    SpaceShipLog.e("DbMigrationHelper", "onSuccess");
    AppPrefs.setIsMigrated(true);
    RxUtils.dispose(disposable);
  }

  @Override
  public void onError(@NonNull final Throwable e) {
    SpaceShipLog.e("DbMigrationHelper", e.getMessage());
    e.printStackTrace();
    RxUtils.dispose(disposable);
  }

  @Override
  public void onSubscribe(@NonNull final Disposable d) {
    disposable = d;
  }
}

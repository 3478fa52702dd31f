/*
 * Ends the second migration step. On success it logs how many ids came back ("0" for a null list),
 * sets the migrated2 flag in AppPrefs and disposes its subscription. On error it logs the stack
 * trace and disposes without setting the flag.
 */
package app.db.migration;

import android.util.Log;

import app.util2.RxUtils;
import app.main.AppPrefs;
import app.log2.SpaceShipLog;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class MigratedIdsObserver implements SingleObserver<List<Long>> {
    public Disposable disposable;

    @Override
    public void onSuccess(final List<Long> ids) {

        SpaceShipLog.e("DbMigrationHelper", "Migrated2 onSuccess " + (ids == null ? "0" : String.valueOf(ids.size())));
        AppPrefs.setIsMigrated2(true);
        RxUtils.dispose(disposable);
    }

    @Override
    public void onError(final Throwable e) {
        SpaceShipLog.e("DbMigrationHelper", "Migrated2 onError " + Log.getStackTraceString(e));
        RxUtils.dispose(disposable);
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // Must run before onSuccess or onError, since both dispose whatever is stored here.
        disposable = d;
    }
}

/*
 * Handles completion of the re-ranked insert in migrateGuestData. It keeps the guest uid so that,
 * on success, it can start moving the guest rows to the logged-in user. On failure it only logs
 * the stack trace.
 */
package app.db.migration;

import com.velbeno.utility.Log;

import app.log2.SpaceShipLog;

import io.reactivex.CompletableObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public final class LoginMigrationObserver implements CompletableObserver {
    public final String guestUid;

    public LoginMigrationObserver(String guestUid)
    {
        this.guestUid = guestUid;
    }

    @Override
    public void onComplete()
    {
        SpaceShipLog.d("DbMigrationHelper", "loginMigration  success  !!!");
        // The reassignment runs only after the insert succeeded, which keeps the two steps in
        // order.
        DbMigrationHelper.reassignItemsToUser(guestUid);
    }

    @Override
    public void onError(@NonNull Throwable e)
    {
        SpaceShipLog.e("DbMigrationHelper", "loginMigration  error  \n" + Log.getStackTraceString(e));
    }

    @Override
    public void onSubscribe(@NonNull Disposable d)
    {
    }
}

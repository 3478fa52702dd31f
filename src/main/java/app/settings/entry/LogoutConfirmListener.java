/*
 * Runs when the user confirms logout: it subscribes to Account.logout and stores the Disposable on
 * LogoutFragment so its destroy can dispose it.
 */
package app.settings.entry;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.base.BaseActivity;

import app.log2.SpaceShipLog;
import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final Context context;

    public final LogoutFragment fragment;


    public LogoutConfirmListener(LogoutFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // context must be an Activity for logout and a BaseActivity on success, or the casts throw
        // ClassCastException.
        LogoutFragment.setDisposable(fragment, Account.logout((Activity) context).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean loggedOut) throws Exception {
                // The Boolean value is ignored; any success emission finishes the activity unless
                // it is already finishing.
                final BaseActivity baseActivity = (BaseActivity) context;
                if (!baseActivity.isFinishing()) {
                    baseActivity.finish();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the stack trace is logged, and the screen stays open.
                SpaceShipLog.e("LogoutEntry", Log.getStackTraceString(throwable));
            }
        }));
    }
}

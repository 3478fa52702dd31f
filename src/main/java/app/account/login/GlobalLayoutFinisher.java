/*
 * One-shot layout listener. On the first global layout of the given view it calls
 * KwaiApp.finishAllActivityForLogout, then unregisters itself so later layouts do not repeat the
 * call.
 */
package app.account.login;

import android.view.View;
import android.view.ViewTreeObserver;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.login.LoginActivity;

public class GlobalLayoutFinisher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LoginActivity activity;
    public final View view;

    public GlobalLayoutFinisher(LoginActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        KwaiApp.finishAllActivityForLogout();
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}

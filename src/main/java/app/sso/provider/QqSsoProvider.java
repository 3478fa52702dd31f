/*
 * Offers QQ login when the QQ app is installed. authorize launches QQSSOActivity on each
 * subscription and turns its result into one outcome. The "token" extra set by QqSsoCallback is
 * emitted on success. RESULT_OK without a token gives a FAIL LocalException, and any other result
 * code gives a CANCEL LocalException.
 */
package app.sso.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.common.LocalException;
import com.kuaishou.athena.sns.activity.QQSSOActivity;
import com.tencent.tauth.Tencent;

import app.util2.ShortcutHelper;

import io.reactivex.Observable;

public class QqSsoProvider extends SsoProvider {
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public QqSsoProvider(Context context) {
        super(context);
    }

    @Override
    public boolean isAvailable() {
        // A Tencent instance is created on each call with the app id and the application object,
        // and used here only to check whether QQ is installed.
        return Tencent.createInstance(
                QQ_APP_ID, KwaiApp.theApp).isQQInstalled(KwaiApp.theApp);
    }

    @Override
    public Observable<String> authorize() {
        return Observable.create(emitter -> ShortcutHelper.startActivityWithCallbacks(context,
                new Intent(context, QQSSOActivity.class), null, (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        String token = data == null ? null : data.getStringExtra("token");
                        if (token == null) {
                            emitter.onError(new LocalException(LocalException.Type.FAIL));
                        } else {
                            emitter.onNext(token);
                        }
                    } else {
                        emitter.onError(new LocalException(LocalException.Type.CANCEL));
                    }
                }, null));
    }
}

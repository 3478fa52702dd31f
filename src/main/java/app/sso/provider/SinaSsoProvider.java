/*
 * Offers Weibo login when the Weibo app is installed. authorize starts SinaSSOActivity once per
 * subscription and maps its result. RESULT_OK with the "token" extra written by SinaSsoCallback
 * emits the token, RESULT_OK without it fails with FAIL, and any other code fails with CANCEL.
 */
package app.sso.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kuaishou.athena.common.LocalException;
import com.kuaishou.athena.sns.activity.SinaSSOActivity;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import app.util2.ShortcutHelper;

import io.reactivex.Observable;

public class SinaSsoProvider extends SsoProvider {
    public SinaSsoProvider(Context context) {
        super(context);
    }

    @Override
    public boolean isAvailable() {
        // The null check short-circuits, so a provider built without a context reports unavailable
        // instead of creating the Weibo API object.
        return context != null && WBAPIFactory.createWBAPI(context).isWBAppInstalled();
    }

    @Override
    public Observable<String> authorize() {
        return Observable.create(emitter -> ShortcutHelper.startActivityWithCallbacks(context,
                new Intent(context, SinaSSOActivity.class), null, (resultCode, data) -> {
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

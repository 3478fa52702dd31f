/*
 * Works like the token listener, but for ShortVideoSsoUserProvider.authorizeUser. On RESULT_OK it
 * emits a Pair of the "code" extra and the "is_new_user" flag, or fails with FAIL when the code is
 * missing. Any other result code fails with CANCEL.
 */
package app.sso.provider;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.kuaishou.athena.common.LocalException;

import app.activity.result.ActivityResultListener;
import app.IntentExtras;

import io.reactivex.ObservableEmitter;

public class ShortVideoSsoUserListener implements ActivityResultListener {
    public final  ShortVideoSsoUserProvider provider;
    public final ObservableEmitter<Pair> emitter;

    public ShortVideoSsoUserListener(ShortVideoSsoUserProvider provider, ObservableEmitter<Pair> emitter) {
        this.provider = provider;
        this.emitter = emitter;
    }

    @Override
    public void onActivityResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            String token = intent == null ? null : IntentExtras.getString(intent, "code");
            // A null intent or a missing extra gives false. For example, a result holding code
            // "abc" and no flag emits Pair("abc", false).
            Boolean isNewUser = intent != null && IntentExtras.getBoolean(intent, "is_new_user", false);
            if (token == null) {
                emitter.onError(new LocalException(LocalException.Type.FAIL));
            } else {
                emitter.onNext(new Pair(token, isNewUser)) ;
            }
        } else {
            emitter.onError(new LocalException(LocalException.Type.CANCEL));
        }
    }
}

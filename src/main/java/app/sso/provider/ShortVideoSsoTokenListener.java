/*
 * Converts the result of KwaiSSOActivity into the emitter's outcome for
 * ShortVideoSsoProvider.authorize. RESULT_OK with a "code" extra emits that code. RESULT_OK
 * without it, or with a null intent, fails with FAIL. Any other result code fails with CANCEL,
 * whatever exception extra the activity attached.
 */
package app.sso.provider;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.athena.common.LocalException;

import app.activity.result.ActivityResultListener;
import app.IntentExtras;

import io.reactivex.ObservableEmitter;

public class ShortVideoSsoTokenListener implements ActivityResultListener {
    public final  ShortVideoSsoProvider provider;
    public final ObservableEmitter<String> emitter;

    public ShortVideoSsoTokenListener(ShortVideoSsoProvider provider, ObservableEmitter<String> emitter) {
        this.provider = provider;
        this.emitter = emitter;
    }

    @Override
    public void onActivityResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            String token = intent == null ? null : IntentExtras.getString(intent, "code");
            if (token == null) {
                emitter.onError(new LocalException(LocalException.Type.FAIL));
            } else {
                emitter.onNext(token);
            }
        } else {
            emitter.onError(new LocalException(LocalException.Type.CANCEL));
        }
    }
}

/*
 * Provider the factory returns for unknown platform names: it always reports itself unavailable,
 * and its authorize stream fails at once with a FAIL LocalException.
 */
package app.sso.provider;

import android.content.Context;

import com.kuaishou.athena.common.LocalException;

import io.reactivex.Observable;

public class DisabledSsoProvider extends SsoProvider {
    public DisabledSsoProvider(Context context) {
        super(context, "", "", "");
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public Observable<String> authorize() {
        return Observable.error(new LocalException(LocalException.Type.FAIL));
    }
}

/*
 * Forwards each of the three authorization outcomes from the core callback to an AuthListener. A
 * null listener turns every forwarded call into a no-op.
 */
package sdk.auth;

import com.kwai.auth.common.InternalResponse;

import androidx.annotation.NonNull;
import kwai.open.core.InternalAuthCallback;

public class AuthCallbackAdapter implements InternalAuthCallback {

    public final AuthListener callback;

    /**
     * Only the listener is kept; the AuthManager argument is not stored.
     */
    public AuthCallbackAdapter(AuthManager authManager, AuthListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull InternalResponse res) {
        if (callback != null) {
            callback.onSuccess(res);
        }
    }

    @Override
    public void onError(String errMsg, int errCode, String errExtra) {
        if (callback != null) {
            callback.onError(errMsg, errCode, errExtra);
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }
}

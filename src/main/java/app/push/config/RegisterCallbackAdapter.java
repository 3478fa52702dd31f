/*
 * Adapts the ApiRouter's response callback for a register request into the caller's
 * RegisterResultCallback. Success passes the parsed PushRegisterResponse through unchanged.
 * Failure runs the base class handling first and then forwards the throwable. A null callback is
 * allowed, in which case only the base handling runs.
 */
package app.push.config;

import com.velbeno.drabelia.push.model.PushRegisterResponse;

import app.util3.RegisterResultCallback;

import app.middleware.api.ResponseCallback;

public class RegisterCallbackAdapter extends ResponseCallback<PushRegisterResponse> {
    public final RegisterResultCallback callback;
    public final PushRequestSender sender;

    public RegisterCallbackAdapter(PushRequestSender sender, RegisterResultCallback callback) {
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public void onSuccess(PushRegisterResponse pushRegisterResponse) {
        if (callback != null) {
            callback.onSuccess(pushRegisterResponse);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

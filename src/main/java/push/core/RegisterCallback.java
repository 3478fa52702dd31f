/*
 * Handles the result of one registerPush call for a fixed channel and token. onSuccess goes
 * through PushManager.handleRegisterSuccess, which saves the token and time and notifies the
 * channel callback, and then tells the logger. onFailure sends a text message to the channel
 * callback and logs a connect error.
 */
package push.core;

import android.util.Log;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushRegisterResponse;

import app.util3.RegisterResultCallback;

import app.helper.StringUtils2;

public class RegisterCallback implements RegisterResultCallback<PushRegisterResponse> {
    public final PushManager manager;
    public final String token;
    public final PushChannel channel;

    public RegisterCallback(PushManager manager, PushChannel channel, String token) {
        this.manager = manager;
        this.channel = channel;
        this.token = token;
    }

    @Override
    public void onSuccess(PushRegisterResponse r) {
        PushManager.handleRegisterSuccess(manager, channel, token, r);
        manager.getLogger().onRegistered(channel, token);
    }

    @Override
    public void onFailure(Throwable e) {
        // In debug mode the full stack trace is appended after the "net error" prefix; otherwise
        // only e.toString() is appended.
        PushManager.handleRegisterError(manager, channel, token, StringUtils2.joinToBuilder("net error", "\n") + (manager.isDebug() ? Log.getStackTraceString(e) : e.toString()));
        manager.getLogger().onConnectError(channel, e);
    }

}

/*
 * Starts an authorization through the UserSession singleton. init hands the Application to
 * UserSession, and authorize builds an AuthRequest from the caller's state, type and scope with
 * the auth mode fixed to code.
 */
package sdk.auth;

import android.app.Activity;
import android.app.Application;

import kwai.open.core.UserSession;
import kwai.open.core.constants.AuthConstants;
import kwai.open.core.request.model.AuthRequest;

public class AuthManager implements Authorizer {

    public static final String TAG = "KwaiOpenSdkAuth";

    public static void init(Application app) {
        UserSession.init(app);
    }

    @Override
    public boolean authorize(Activity activity, String state, @AuthConstants.AuthType int authType, AuthListener callback, @AuthConstants.Scope String[] scope) {
        // The listener is wrapped so that a null listener is ignored rather than called.
        AuthCallbackAdapter adapter = new AuthCallbackAdapter(this, callback);

        AuthRequest authRequest = new AuthRequest.Builder()
                .setState(state)
                .setAuthMode("code")
                .setAuthType(authType)
                .setScope(scope)
                .build();

        UserSession singleton = UserSession.getInstance();

        // The boolean comes straight from UserSession.authorize.
        return singleton.authorize(activity, authRequest, adapter);
    }
}

/*
 * Contract for starting an authorization and reporting its outcome to a listener.
 */
package sdk.auth;

import android.app.Activity;

import kwai.open.core.constants.AuthConstants;

public interface Authorizer {
   boolean authorize(Activity activity, String state, @AuthConstants.AuthType int source, AuthListener listener, @AuthConstants.Scope String[] scope);
}

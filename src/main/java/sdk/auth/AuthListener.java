/*
 * Receives the success, error or cancel outcome of an authorization.
 */
package sdk.auth;

import com.kwai.auth.common.InternalResponse;

public interface AuthListener {
   void onSuccess(InternalResponse res);

   void onError(String errMsg, int errCode, String errExtra);

   void onCancel();
}

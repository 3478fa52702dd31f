/*
 * Callback reporting payment success with a string code or failure with an int code.
 */
package app.pay.callback;

public interface PayResultCallback {
    void onSuccess(String resultCode);

    void onFailure(int errorCode);
}

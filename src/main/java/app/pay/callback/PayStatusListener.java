/*
 * Listener told when sign-in finishes, or when an error occurs, with its code and message.
 */
package app.pay.callback;

/**
 * 支付状态通知
 */
public interface PayStatusListener {
    void onSignInDone();

    /**
     * 错误回调
     */
    void onError(int errorCode, String errorInfo);
}

/*
 * Listener for three payment events: start, cancellation and completion.
 */
package app.pay.callback;

/**
 * 支付事件监听
 */
public interface PayActionListener {
    void onPayStart();

    void onPayCancel();

    void onPayDone();
}

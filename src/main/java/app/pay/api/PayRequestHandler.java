package app.pay.api;

import android.app.Activity;

import app.pay.callback.PayResultCallback;

import e.b.G;

/**
 * Starts a payment that the user requested and reports the result through the callback.
 */
public interface PayRequestHandler {
    /**
     * 用户请求支付
     */
    void requestPay(@G Activity context, @G String type, PayResultCallback callback);
}

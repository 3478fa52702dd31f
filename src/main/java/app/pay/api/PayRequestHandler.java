/*
 * Contract for handling a user's request to pay with a given type, reporting the outcome through a
 * PayResultCallback.
 */
package app.pay.api;

import android.app.Activity;

import app.pay.callback.PayResultCallback;

import androidx.annotation.NonNull;

public interface PayRequestHandler {
    /**
     * 用户请求支付
     */
    void requestPay(@NonNull Activity context, @NonNull String type, PayResultCallback callback);
}

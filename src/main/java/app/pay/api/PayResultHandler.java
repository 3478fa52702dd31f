/*
 * Contract for delivering a payment result for an Activity; implementations must accept a null
 * listener.
 */
package app.pay.api;

import android.app.Activity;

import app.pay.callback.PayActionListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PayResultHandler {
    void onPayResult(@NonNull Activity context, @Nullable PayActionListener callback);
}

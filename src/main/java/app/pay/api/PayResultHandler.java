package app.pay.api;

import android.app.Activity;

import app.pay.callback.PayActionListener;

import e.b.G;
import e.b.H;

/**
 * Receives a payment result; the listener may be null.
 */
public interface PayResultHandler {
    void onPayResult(@G Activity context, @H PayActionListener callback);
}

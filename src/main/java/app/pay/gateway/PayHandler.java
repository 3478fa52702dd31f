/*
 * Payment channel contract: a status callback per trade number, an availability check, and an
 * activity-result hook that reports whether it handled the result.
 */
package app.pay.gateway;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.pay.gateway.callback.StatusCallback;

public interface PayHandler {
  void registerCallback(@NonNull String tradeNo, StatusCallback callback);

  boolean isAvailable();

  boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}

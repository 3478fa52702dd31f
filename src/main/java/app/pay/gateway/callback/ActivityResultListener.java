/*
 * Receives an activity result's request code, result code and data Intent.
 */
package app.pay.gateway.callback;

import android.content.Intent;

public interface ActivityResultListener {
  void onActivityResult(int requestCode, int resultCode, Intent data);
}

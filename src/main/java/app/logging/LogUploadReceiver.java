/*
 * On any broadcast, retries failed log uploads only when the stored KEY_NEED_UPLOAD_LOG flag is
 * non-zero and the network is available.
 */
package app.logging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.upload.internal.NetworkUtils2;
import app.upload.internal.PreferenceStore;

/**
 *简单处理一下想要等网络再发的消息
 */
public final class LogUploadReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // An absent flag defaults to 0, which skips the upload.
    if (PreferenceStore.getIntPref(
        LogManager.sContext, "KEY_NEED_UPLOAD_LOG", 0) == 0) {
      return;
    }
    if (NetworkUtils2.isNetworkAvailable(context)) {
      LogManager.uploadFailedLogs();
    }
  }
}

/*
 * Broadcast receiver that finishes the LoadingActivity it holds when it gets the close-loading
 * action.
 */
package sdk.launch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kwai.opensdk.sdk.LoadingActivity;

public class CloseLoadingReceiver extends BroadcastReceiver {

  private static final String ACTION_OPEN_SDK_CLOSE_LOADING =
      "com.kwai.opensdk.ACTION_OPEN_SDK_CLOSE_LOADING";

  public final LoadingActivity loadingActivity;

  public CloseLoadingReceiver(LoadingActivity loadingActivity) {
    this.loadingActivity = loadingActivity;
  }

  @Override public void onReceive(Context context, Intent intent) {
    if (intent != null) {
      String action = intent.getAction();
      // The constant comes first in equals, so a null action simply does not match; finish is
      // skipped if the activity is already finishing.
      if (ACTION_OPEN_SDK_CLOSE_LOADING.equals(action)
          && !loadingActivity.isFinishing()) {
        loadingActivity.finish();
      }
    }
  }
}

/*
 * Reads each API response and, when its body supplies item pairs, saves each non-empty pass-back
 * value in PassBackStore under a key built from the item id and an activity string. The activity
 * string comes from the response's "pbp_activity" header, or else from the current activity's
 * string form. Nothing is saved for results that are not ApiResponse, when no activity string is
 * found, or when the store maps the request URL to the actions scene.
 */
package app.kayak.consumer;

import android.text.TextUtils;
import android.util.Pair;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.audio.log.PassPackScene;

import app.helper.StringUtils2;
import app.log2.SpaceShipLog;
import app.net.response.ApiResponse;
import app.passback.PairListProvider;
import app.passback.PassBackStore;

import io.reactivex.functions.Consumer;

public class PassParamsConsumer implements Consumer<Object> {
  public static final String TAG = "KayakPassParamsConsumer";

  @Override
  public void accept(Object result) {
    if (!(result instanceof ApiResponse)) {
      return;
    }
    ApiResponse response = (ApiResponse) result;
    String activityData = response.raw().header("pbp_activity");
    final String url = response.raw().request().url().toString();
    SpaceShipLog.d(TAG, StringUtils2.newBuilderThreeStrings("url:  ", url, "body   ").append(response.body()).toString());

    // This fallback is used only when the header is missing or empty and an activity is current.
    if (TextUtils.isEmpty(activityData) && KwaiApp.getCurrentActivity() != null) {
      SpaceShipLog.d(TAG, StringUtils2.newBuilderWith("activity:  ").append(KwaiApp.getCurrentActivity()).toString());
      activityData = String.valueOf(KwaiApp.getCurrentActivity());
    }

    if (!TextUtils.isEmpty(activityData) && !PassBackStore.getInstance().getSceneFor(url).equals(PassPackScene.ActionsScene)) {
      if (response.body() instanceof PairListProvider) {
        for (Pair<String, String> pair : ((PairListProvider) response.body()).getPairList()) {
          if (!TextUtils.isEmpty(pair.second)) {
            // The activity string is part of the key, so one item id can hold separate values per
            // activity. Empty values are not stored but are still logged below.
            PassBackStore.getInstance().put(StringUtils2.appendThreeStrings(new StringBuilder(), pair.first ,"", activityData), pair.second);
          }
          SpaceShipLog.d(TAG, StringUtils2.newBuilderWith("save params  itemid:  ").append(pair.first).append("  passback:").append(pair.second).append("   activity :  ").append(activityData).toString());
        }
      } else {
        SpaceShipLog.e(TAG, response.body() + "  no need record");
      }
    }
  }
}

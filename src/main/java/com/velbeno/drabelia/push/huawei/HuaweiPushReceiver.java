/*
 * Receives callbacks from the HMS push service and hands them to the app's push pipeline under the
 * HUAWEI channel. A new token is forwarded to PushManager. A pass-through message body is decoded
 * as UTF-8, parsed into PushMessageData and processed in the background. For any event, the
 * notification is first cancelled if it was opened or a button was tapped. Then the pushMsg extra,
 * a JSON list of string maps, is flattened into one JSON object that goes through the same
 * parse-and-process path. Parse and processing errors are reported to the logger rather than
 * thrown.
 */
package com.velbeno.drabelia.push.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.hms.support.api.push.PushReceiver;
import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;

import push.core.PushManager;
import push.core.PushProcessor;
import app.push.huawei.ReceiverListTypeToken;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HuaweiPushReceiver extends PushReceiver {

  /**
   * The token is forwarded before the debug check, so token changes reach PushManager regardless
   * of debug mode.
   */
  @Override
  public void onToken(Context context, String token, Bundle bundle) {
    PushManager.getInstance().onTokenChanged(PushChannel.HUAWEI, token);
    if (PushManager.getInstance().isDebug()) {
      String debugMessage = "huawei push onToken token: " + token + "extra: " + bundle;
    }
  }

  @Override
  public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
    try {
      String content = new String(msg, "UTF-8");
      PushMessageData messageData = PushManager.getInstance().parseMessageData(content);
      // The routing flag comes from the parsed payload's mPayloadToPushChannel field, whereas
      // onEvent always passes true.
      PushProcessor.processInBackground(context, messageData, PushChannel.HUAWEI,
          messageData.mPayloadToPushChannel);
      if (PushManager.getInstance().isDebug()) {
        String debugMessage = "huawei push content: " + content;
      }
    } catch (Exception e) {
      PushManager.getInstance().getLogger().onMessageError(PushChannel.HUAWEI, null, e);
    }
    // Returns false on every path, after both success and a caught failure.
    return false;
  }

  @Override
  public void onPushState(Context context, boolean pushState) {
  }

  @Override
  public void onEvent(Context context, Event event, Bundle extras) {
    if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
      // 0 is both the default for a missing key and the skip value, so only a present, non-zero id
      // is cancelled.
      int notifyId = extras.getInt("pushNotifyId", 0);
      if (notifyId != 0) {
        NotificationManager nm =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notifyId);
      }
    }
    // Runs for every event type, not only the two above. A missing pushMsg makes Gson return null,
    // which exits through the empty-list check.
    try {
      String pushMsg = extras.getString("pushMsg");
      Gson gson = new Gson();
      List<Map<String, String>> list =
          gson.fromJson(pushMsg, new ReceiverListTypeToken(this).getType());
      if ((null == list) || list.isEmpty()) {
        return;
      }
      // Entries from all maps are merged into one flat object, and a key repeated in a later map
      // replaces the earlier value. For example, [{"a":"1"},{"a":"2"}] yields {"a":"2"}.
      JsonObject json = new JsonObject();
      String key, value;
      for (Map<String, String> map : list) {
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
          Map.Entry<String, String> entry = it.next();
          key = entry.getKey();
          value = entry.getValue();
          json.addProperty(key, value);
        }
      }
      PushMessageData messageData =
          PushManager.getInstance().parseMessageData(json.toString());
      PushProcessor.processInBackground(context, messageData, PushChannel.HUAWEI, true);
      if (PushManager.getInstance().isDebug()) {
        String debugMessage = "huawei push click: " + pushMsg;
      }
    } catch (Exception e) {
      PushManager.getInstance().getLogger().onMessageError(PushChannel.HUAWEI, null, e);
    }
  }
}

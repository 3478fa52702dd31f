/*
 * Push listener that reports push events and registers push tokens with the server. Arrivals and
 * clicks are acknowledged through PushService, and their results are discarded. Registration
 * collects the token of each listed channel into a JSON array and binds it together with the
 * device model, device id, app version and language, then reports the outcome to the optional
 * callback. Token updates and status changes are ignored.
 */
package app.push.api;

import android.os.Build;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kuaishou.athena.KwaiApp;
import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;
import com.velbeno.drabelia.push.model.PushRegisterResponse;

import app.util.ThreadUtils;
import app.log2.SpaceShipLog;

import app.helper.StringUtils2;

import app.util3.RegisterResultCallback;

import io.reactivex.internal.functions.Functions;

import push.core.PushManager;
import push.core2.PushListener;
import push.core2.PushListenerHelper;
import com.kwai.chat.components.utils.StringUtils;

public class PushChannelServiceImpl implements PushListener {
  /**
   * Registration walks this fixed list in order, so only these four channels can be bound.
   */
  public PushChannel[] pushChannels = {PushChannel.XIAOMI, PushChannel.HUAWEI, PushChannel.VIVO, PushChannel.OPPO};

  @Override
  public void onMessageReceived(PushChannel channel, PushMessageData messageData, String message, boolean launched) {
    // Arrival is acknowledged only when the message did not launch the app. Both result and error
    // go to empty consumers, so a failed acknowledgement is silently dropped.
    if (messageData != null && !launched) {
      PushServiceProvider.getPushApi()
          .ackArrive(messageData.mPushInfo)
          .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }
  }

  @Override
  public void onMessageClicked(PushChannel channel, PushMessageData messageData) {
    // Null message data is ignored; otherwise the click is acknowledged whatever the channel.
    if (messageData == null) {
      return;
    }
    PushServiceProvider.getPushApi()
        .ackClick(messageData.mPushInfo)
        .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
  }

  @Override
  public void onTokenUpdated(String channelToken, int clientPlatformType) {

  }

  @Override
  public void updateStatus(String token, boolean available, long expiredTime) {

  }

  @Override
  public void clearPushData() {
    PushListenerHelper.notifyListener(this);
  }

  @Override
  public void registerPush(PushChannel channel, String token, RegisterResultCallback<PushRegisterResponse> callback) {
    SpaceShipLog.d("PushApiServiceImpl", "registerPushToken");
    JsonArray list = new JsonArray();
    for (int i = 0; i < pushChannels.length; i++) {
      JsonObject jsonObject = new JsonObject();
      String token1;
      // The channel being registered uses the token passed in rather than a stored one. Every
      // other channel reads its stored token from the push manager.
      if (pushChannels[i] == channel) {
        token1 = token;
      } else {
        token1 = PushManager.getInstance().getToken(pushChannels[i]);
      }
      // Channels with an empty token are left out. If only the registering channel has a token,
      // the array holds a single object with provider and value, and it can even be empty.
      if(StringUtils.isEmpty(token1)) {//此渠道没有token时跳过
        continue;
      }
      jsonObject.addProperty("provider", pushChannels[i].mType);
      jsonObject.addProperty("value", token1);
      list.add(jsonObject);
    }
    SpaceShipLog.d("PushApiServiceImpl","pushLoginRegister   did:   "+ KwaiApp.DEVICE_ID );

    // The model field is built from Build.MANUFACTURER plus an opening parenthesis, Build.MODEL
    // and a closing parenthesis, passed to concat3. The token array is sent as its JSON text, and
    // the Observable goes through applyDefaults before subscription.
    StringUtils2.applyDefaults(PushServiceProvider.getPushApi()
                    .bindToken(StringUtils2.concat3(Build.MANUFACTURER + "(", Build.MODEL, ")")
                            , KwaiApp.DEVICE_ID
                            , KwaiApp.VERSION
                            , ThreadUtils.getLanguage()
                            , list.toString()))
        .subscribe(result -> {
          SpaceShipLog.d("PushApiServiceImpl", "bind success");
          // The callback may be null, so both the success and failure branches check it before
          // use.
          if (callback != null) {
            callback.onSuccess(result);
          }
        }, throwable -> {
          SpaceShipLog.e("PushApiServiceImpl","bind failed  "+Log.getStackTraceString(throwable));
          SpaceShipLog.e("PushApiServiceImpl",throwable.getMessage());
          if (callback != null) {
            callback.onFailure(throwable);
          }
        });
  }
}

/*
 * Background task for fetchLoginDevices. It requests the user's login device list from
 * MessageManager and parses the reply as an OnlineUsersResponse. Each non-null entry is copied
 * into a KwaiUserLoginDeviceResponse, keeping biz status, device id and name, KPF and last online
 * time.
 */
package im.user.presence;

import com.kwai.imsdk.profile.KwaiUserLoginDeviceResponse;

import app.online.proto.OnlineProto;
import app.chat.session.util.ResultUtils;
import app.chat.sync.BaseBizSignal;
import app.message.receipt.MessageManager;

import im.conversation.result.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class LoginDeviceQueryCallable implements Callable<List<KwaiUserLoginDeviceResponse>>  {
  public final PresenceManager presenceManager;

  public LoginDeviceQueryCallable(PresenceManager presenceManager) {
    this.presenceManager = presenceManager;
  }

  @Override
  public List<KwaiUserLoginDeviceResponse> call() throws Exception {
    Result<OnlineProto.OnlineUsersResponse> result = BaseBizSignal.parseResult(
        MessageManager.getInstance().getUserLoginDeviceList(),
        OnlineProto.OnlineUsersResponse.class);
    // A failed result or a missing response gives an empty list rather than an error, so the
    // success consumer still runs.
    if (ResultUtils.isSuccess(result) && result.getResponse() != null) {
      List<KwaiUserLoginDeviceResponse> onlineDeviceList = new ArrayList<>();
      for (OnlineProto.UserOnline item : result.getResponse().users) {
        // Null entries are skipped, so the output can be shorter than the users array.
        if (item != null) {
          final KwaiUserLoginDeviceResponse ret = new KwaiUserLoginDeviceResponse();
          ret.setBizStatus(item.bizStatus);
          ret.setDeviceId(item.deviceId);
          ret.setDeviceName(item.deviceName);
          ret.setKPF(item.kpf);
          ret.setLastOnlineTime(item.lastOnlineTime);
          onlineDeviceList.add(ret);
        }
      }
      return onlineDeviceList;
    }
    return Collections.emptyList();
  }
}

/*
 * Background task for removeMessage. It asks MessageManager to kick the login device named by
 * target, parses the reply as a DeviceResponse, and returns true only when the result is a success
 * that also carries a response body.
 */
package im.user.presence;

import app.online.proto.OnlineProto;
import app.chat.session.util.ResultUtils;
import app.chat.sync.BaseBizSignal;
import app.message.receipt.MessageManager;

import im.conversation.result.Result;

import java.util.concurrent.Callable;

public class DeleteResultCallable implements Callable<Boolean>  {

  public final PresenceManager presenceManager;

  public final String target;

  public DeleteResultCallable(PresenceManager presenceManager, String target) {
    this.presenceManager = presenceManager;
    this.target = target;
  }

  @Override
  public Boolean call() throws Exception {
    Result<OnlineProto.DeviceResponse> result = BaseBizSignal.parseResult(
        MessageManager.getInstance().kickUserLoginDevice(target),
        OnlineProto.DeviceResponse.class);
    // A successful result with a null response still counts as failure.
    return ResultUtils.isSuccess(result) && (result.getResponse() != null);
  }
}

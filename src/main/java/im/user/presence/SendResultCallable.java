/*
 * Background task for checkMessageState. It sends target and messageType to
 * MessageManager.setDeviceBizStatus and parses the reply as a SetDeviceBizStatusResponse. It
 * returns true only when the result is a success that carries a response.
 */
package im.user.presence;

import app.online.proto.OnlineProto;
import app.chat.sync.BaseBizSignal;
import app.chat.session.util.ResultUtils;
import app.message.receipt.MessageManager;

import im.conversation.result.Result;

import java.util.concurrent.Callable;

public class SendResultCallable implements Callable<Boolean> {
  public final PresenceManager presenceManager;

  public final String target;

  public final int messageType;

  public SendResultCallable(PresenceManager presenceManager, String target, int messageType) {
    this.presenceManager = presenceManager;
    this.target = target;
    this.messageType = messageType;
  }

  @Override
  public Boolean call() throws Exception {
    // Exceptions from the request or the parse escape call(), and the Rx chain routes them to
    // SendErrorConsumer.
    Result<OnlineProto.SetDeviceBizStatusResponse> result = BaseBizSignal.parseResult(
        MessageManager.getInstance().setDeviceBizStatus(target, messageType),
        OnlineProto.SetDeviceBizStatusResponse.class);
    return ResultUtils.isSuccess(result) && (result.getResponse() != null);
  }
}

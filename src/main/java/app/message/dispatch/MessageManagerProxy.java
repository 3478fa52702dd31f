/*
 * Exposes the MessageQueryApi operations per sub-business id and forwards each call unchanged to
 * the ConversationSession for the same id, adding no logic of its own. Instances come from
 * MessageManagerDispatcher, whose create builds a new proxy for the requested id.
 */
package app.message.dispatch;

import androidx.annotation.RestrictTo;

import com.kwai.chat.sdk.signal.BizDispatcher;

import app.chat.sync.ChatTarget;
import app.chat.sync.ResultCallback;
import app.chat.sync.SuccessCallback;
import app.message.model.ChatMessage;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MessageManagerProxy implements MessageQueryApi {
  /**
   * getInstance() passes a null id to this dispatcher, the same default ConversationSession uses.
   */
  public static final BizDispatcher<MessageManagerProxy> mDispatcher = new MessageManagerDispatcher();
  public final String mSubBiz;

  public MessageManagerProxy(String subBiz) {
    mSubBiz = subBiz;
  }

  public static final MessageManagerProxy getInstance() {
    return getInstance(null);
  }

  public static final MessageManagerProxy getInstance(String imSdkId) {
    return mDispatcher.get(imSdkId);
  }

  /**
   * ignoreRequest is passed as ConversationSession's onlyShowLocalData, where true keeps locally
   * stored messages and fetches only the rest.
   */
  @Override
  public void queryByIdsWithFlag(ChatTarget target, List<Long> messageIds, boolean ignoreRequest, ResultCallback<List<ChatMessage>> callback) {
    ConversationSession.getInstance(mSubBiz).queryByIdsWithFlag(target, messageIds, ignoreRequest, callback);
  }

  @Override
  public void queryByIds(ChatTarget target, List<Long> seqIds, ResultCallback<List<ChatMessage>> callback) {
    ConversationSession.getInstance(mSubBiz).queryByIds(target, seqIds, callback);
  }

  @Override
  public void queryPage(ChatTarget mChatTarget, int msgType, ResultCallback<List<ChatMessage>> callback) {
    ConversationSession.getInstance(mSubBiz).queryPage(mChatTarget, msgType, callback);
  }

  @Override
  public void updateStatus(ChatTarget target, final SuccessCallback callback) {
    ConversationSession.getInstance(mSubBiz).updateStatus(target,callback);
  }
}

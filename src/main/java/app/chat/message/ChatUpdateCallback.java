/*
 * After a successful operation, posts an IdWrapper.Id on the default EventBus carrying the current
 * conversation's target, or null when no conversation is set; errors are ignored.
 */
package app.chat.message;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;

import app.chat.sync.SuccessCallback;
import i.t.e.k.model.IdWrapper;

import org.greenrobot.eventbus.EventBus;

public class ChatUpdateCallback implements SuccessCallback {
  private final MessageCoreFragment fragment;

  public ChatUpdateCallback(MessageCoreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess() {
    EventBus.getDefault().post(new IdWrapper.Id(fragment.conversation == null ? null : fragment.conversation.getTarget()));
  }

  @Override
  public void onError(int errCode, String reason) {}
}

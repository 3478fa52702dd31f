/*
 * Reverse of MsgCallbackWrapper: wraps each single-message event in a one-element list for a
 * ListListener and does nothing when the callback is null. A deleted message maps to onChanged,
 * and a failed one to onLoaded with its code and text.
 */
package app.im.dispatch;

import androidx.annotation.Nullable;

import app.chat.sync.ListListener;
import app.chat.sync.MessageListenerAdapter;
import app.message.model.ChatMessage;

import java.util.Collections;

/**
 * listen message change of message callback , only change to list
 */
public class SingleMsgCallbackAdapter extends MessageListenerAdapter {
  public final ImManagerInternal manager;
  public final ListListener callback;

  public SingleMsgCallbackAdapter(
      ImManagerInternal manager,
      ListListener callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onAdded(final ChatMessage message) {
    if (callback != null) {
      callback.onAdded(Collections.singletonList(message));
    }
  }

  @Override
  public void onRemoved(final ChatMessage message) {
    if (callback != null) {
      callback.onRemoved(Collections.singletonList(message));
    }
  }

  @Override
  public void onMessageDeleted(final ChatMessage message) {
    if (callback != null) {
      callback.onChanged(Collections.singletonList(message));
    }
  }

  /**
   * A null message still gives a list of size one holding null, because singletonList accepts
   * null.
   */
  @Override
  public void onMessageFailed(@Nullable final ChatMessage message,
      int errorCode, String errorMsg) {
    if (callback != null) {
      callback.onLoaded(Collections.singletonList(message), errorCode,
          errorMsg);
    }
  }
}

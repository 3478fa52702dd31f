/*
 * Adapts list-based ListListener events to a single-message MessageListenerAdapter, passing each
 * list's first message, or null when the list is empty. Changed and loaded events are also
 * reported to MessageLogReporter, even when the callback is null.
 */
package app.im.dispatch;

import app.chat.session.util.CollectionUtils;
import app.chat.sync.ListListener;
import app.chat.sync.MessageListenerAdapter;
import app.message.model.ChatMessage;
import im.sdk.logreport.MessageLogReporter;

import java.util.List;

/**
 * 消息回调包装
 */
public class MsgCallbackWrapper extends ListListener {
  public final ImManagerInternal manager;
  public final MessageListenerAdapter callback;
  /**
   * Start timestamp that goes into the success report.
   */
  public final long startTime;

  public MsgCallbackWrapper(
      ImManagerInternal manager,
      MessageListenerAdapter callback, long startTime) {
    this.manager = manager;
    this.callback = callback;
    this.startTime = startTime;
  }

  @Override
  public void onAdded(List<ChatMessage> messages) {
    if (callback != null) {
      callback.onAdded(CollectionUtils.isEmpty(messages) ? null : messages.get(0));
    }
  }

  /**
   * Sent to onMessageDeleted, then reported as a list success timed from startTime.
   */
  @Override
  public void onChanged(List<ChatMessage> messages) {
    if (callback != null) {
      callback.onMessageDeleted(CollectionUtils.isEmpty(messages) ? null : messages.get(0));
    }
    MessageLogReporter.reportListSuccess(ImManagerInternal.getSubBiz(manager), messages,
        startTime);
  }

  @Override
  public void onRemoved(List<ChatMessage> messages) {
    if (callback != null) {
      callback.onRemoved(CollectionUtils.isEmpty(messages) ? null : messages.get(0));
    }
  }

  /**
   * Sent to onMessageFailed with the error code and message, then reported as a list failure.
   */
  @Override
  public void onLoaded(List<ChatMessage> messages, int errCode, String errMsg) {
    if (callback != null) {
      callback.onMessageFailed(CollectionUtils.isEmpty(messages) ? null : messages.get(0), errCode, errMsg);
    }
    MessageLogReporter.reportListFailure(ImManagerInternal.getSubBiz(manager),
        messages, errCode, errMsg);
  }
}

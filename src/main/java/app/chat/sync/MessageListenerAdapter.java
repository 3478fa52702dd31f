package app.chat.sync;

import androidx.annotation.Nullable;

import app.im.dispatch.BaseMessage;
import app.message.model.ChatMessage;

/**
 * A simple adapter of {@link SimpleListener}.
 */
public abstract class MessageListenerAdapter extends SimpleListener {

  @Override
  public void onRemoved(ChatMessage message) {
  }

  /**
   * Deletion and failure stay abstract, so subclasses must handle them. Removal and progress
   * default to no-ops.
   */
  @Override
  public abstract void onMessageDeleted(ChatMessage message);

  public void onProgress(BaseMessage message, float percent) {
  }

  @Override
  public abstract void onMessageFailed(@Nullable ChatMessage message, int resultCode, String error);
}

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

  /** The Listener change of a message (it was sent) goes to onMessageDeleted. */
  @Override
  public void onChanged(ChatMessage message) {
    onMessageDeleted(message);
  }

  /** A Listener load with an error code goes to onMessageFailed. */
  @Override
  public void onLoaded(@Nullable ChatMessage message, int resultCode, String error) {
    onMessageFailed(message, resultCode, error);
  }

  /**
   * The message changed (sent) and failure stay abstract, so subclasses must handle them. Removal
   * and progress default to no-ops.
   */
  public abstract void onMessageDeleted(ChatMessage message);

  public void onProgress(BaseMessage message, float percent) {
  }

  public abstract void onMessageFailed(@Nullable ChatMessage message, int resultCode, String error);
}

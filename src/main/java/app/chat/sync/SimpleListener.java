/*
 * Listener for single messages where onAdded and onRemoved do nothing. Subclasses must implement
 * onChanged and onLoaded.
 */
package app.chat.sync;

import app.message.model.ChatMessage;

public abstract class SimpleListener implements Listener<ChatMessage> {
  @Override
  public void onAdded(ChatMessage item) {}

  @Override
  public void onRemoved(ChatMessage item) {}
}

/*
 * Pairs a conversation with a priority that is held separately and stays mutable.
 */
package im.conversation.result;

import app.chat.sync.Conversation;

public class PriorityConversation {
  public int priority;
  public Conversation conversation;

  public PriorityConversation(int priority, Conversation conversation) {
    this.priority = priority;
    this.conversation = conversation;
  }
}

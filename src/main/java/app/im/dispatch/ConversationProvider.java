/*
 * Message factory for conversations: canSend accepts only non-null conversations of target type 0,
 * 4, 6 or 8, and buildMessage passes the provider to MsgFactory.createMsg.
 */
package app.im.dispatch;

import app.chat.sync.Conversation;
import app.message.model.ChatMessage;
import app.im.model.ClientSeqProvider;

/**
 * 消息工厂类
 */
public class ConversationProvider implements MessageFactory {

  @Override
  public boolean canSend(Conversation conversation) {
    return conversation != null && (conversation.getTargetType() == 0
        || conversation.getTargetType() == 4
        || conversation.getTargetType() == 6
        || conversation.getTargetType() == 8);
  }

  @Override
  public ChatMessage buildMessage(ClientSeqProvider seqProvider) {
    return MsgFactory.createMsg(seqProvider);
  }
}

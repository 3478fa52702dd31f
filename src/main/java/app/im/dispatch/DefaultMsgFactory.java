package app.im.dispatch;

import e.b.G;

import app.chat.sync.ConversationResolver;
import app.message.model.ChatMessage;
import app.message.model.UnknownTipsMessage;
import app.im.dispatch.core.ClientSeqProvider;

/**
 * 消息工厂
 */
public final class DefaultMsgFactory implements ConversationResolver {
  @Override
  @G
  public ChatMessage resolve(ClientSeqProvider provider, int msgType) {
    return new UnknownTipsMessage(provider);
  }
}

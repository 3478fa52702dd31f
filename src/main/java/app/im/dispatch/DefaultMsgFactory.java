/*
 * Fallback resolver that returns an UnknownTipsMessage for every type; MsgFactory uses it until
 * setFactory replaces it.
 */
package app.im.dispatch;

import androidx.annotation.NonNull;

import app.chat.sync.ConversationResolver;
import app.message.model.ChatMessage;
import app.message.model.UnknownTipsMessage;
import app.im.model.ClientSeqProvider;

/**
 * 消息工厂
 */
public final class DefaultMsgFactory implements ConversationResolver {
  @Override
  @NonNull
  public ChatMessage resolve(ClientSeqProvider provider, int msgType) {
    return new UnknownTipsMessage(provider);
  }
}

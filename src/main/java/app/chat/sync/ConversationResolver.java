package app.chat.sync;

import androidx.annotation.NonNull;

import app.im.model.ClientSeqProvider;
import app.message.model.ChatMessage;

/**
 * Implementations must never return null.
 */
public interface ConversationResolver {
  /**
   * 根据给定的提供者和序号解析对应的消息。
   *
   * @param clientSeqProvider 序号提供者
   * @param maxClientSeq      最大序号
   * @return 消息对象
   */
  @NonNull
  ChatMessage resolve(ClientSeqProvider clientSeqProvider, int maxClientSeq);
}

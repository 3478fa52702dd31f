package app.chat.sync;

import app.message.model.CustomMessage;

/**
 * 额外消息过滤器。
 */
@Deprecated
public interface MessageFilter {
  /**
   * 给定一条自定义消息，判断是否接收该消息。
   *
   * @param message 消息对象
   * @return true表示接收该消息
   */
  boolean matches(CustomMessage message);
}

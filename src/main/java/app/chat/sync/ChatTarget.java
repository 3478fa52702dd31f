package app.chat.sync;

/**
 * 消息的发送目标及其会话类型。
 */
public interface ChatTarget {
  /**
   * 获取对应的发送目标。
   *
   * @return 发送目标ID
   */
  String getTarget();

  /**
   * 获取对应的发送目标类型。
   *
   * @return 发送目标类型
   */
  int getTargetType();

  /**
   * 获取会话类型。
   *
   * @return 会话类型
   */
  int getCategory();
}

/*
 * Holds the msg.what values that PacketCommandDispatcher switches on to choose and configure a
 * processor. Each constant is a distinct value from 1 to 13, and any other value reaches the
 * dispatcher's default branch.
 */
package im.signal.processor;

import androidx.annotation.RestrictTo;

/**
 * Restricted to the library group, so only code inside this library is meant to read these values.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CommandType {

  /**
   * 常用消息类型
   */
  /** 私聊发送消息 Push的消息 */
  public static final int TYPE_PUSH_MSG                     = 1;
  /** 群聊发送消息 Push的消息*/
  public static final int TYPE_PUSH_MSG_DISCUSSION          = 2;
  /** 会话信息同步回包  */
  public static final int TYPE_SESSION_MSG                  = 3;
  /** 私聊已读回执 */
  public static final int TYPE_READ_MSG                     = 4;
  /**　群聊已读回执 */
  public static final int TYPE_READ_MSG_DISCUSSION          = 5;
  /**　群聊拉取历史消息 */
  public static final int TYPE_PULL_OLD_MSG_DISCUSSION      = 6;
  /**　私聊拉取历史消息 */
  public static final int TYPE_PULL_OLD_MSG                 = 7;
  /**　异步会话列表 */
  public static final int TYPE_ASYNC_SESSION_LIST           = 8;
  /**　群组 Push 消息 */
  public static final int TYPE_PUSH_MSG_GROUP               = 9;
  /**　群组拉取历史消息 */
  public static final int TYPE_PULL_OLD_MSG_GROUP           = 10;
  /**　频道基础信息回包*/
  public static final int TYPE_CHANNEL_BASIC_INFO           = 11;
  /**　数据同步-变更通知 */
  public static final int TYPE_DATA_UPDATE                  = 12;
  /**　直传消息 */
  public static final int TYPE_PASS_THROUGH                 = 13;
}

/*
 * Filter that rejects every custom message; MsgFactory uses it by default.
 */
package app.im.dispatch;

import app.chat.sync.MessageFilter;
import app.message.model.CustomMessage;

/**
 * 消息过滤器
 */
public final class RejectAllFilter implements MessageFilter {
  @Override
  public boolean matches(CustomMessage input) {
    return false;
  }
}

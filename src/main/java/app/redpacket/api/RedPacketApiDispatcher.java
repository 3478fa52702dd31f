package app.redpacket.api;

import com.kwai.chat.sdk.signal.BizDispatcher;

/**
 * Builds one RedPacketApi per sub-business key when the dispatcher has none cached for it.
 */
public final class RedPacketApiDispatcher extends BizDispatcher<RedPacketApi> {
  @Override
  public RedPacketApi create(String subBiz) {
    return new RedPacketApi(subBiz);
  }
}

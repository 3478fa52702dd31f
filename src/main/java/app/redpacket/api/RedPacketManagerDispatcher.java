package app.redpacket.api;

import com.kwai.chat.sdk.signal.BizDispatcher;

/**
 * Builds one RedPacketManager per sub-business key when the dispatcher has none cached for it.
 */
public final class RedPacketManagerDispatcher extends BizDispatcher<RedPacketManager> {

  @Override
  public RedPacketManager create(String subBiz) {
    return new RedPacketManager(subBiz);
  }
}

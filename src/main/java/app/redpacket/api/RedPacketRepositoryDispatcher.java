package app.redpacket.api;

import com.kwai.chat.sdk.signal.BizDispatcher;

/**
 * Builds one RedPacketRepository per sub-business key when the dispatcher has none cached for it.
 */
public final class RedPacketRepositoryDispatcher extends BizDispatcher<RedPacketRepository> {
  @Override
  public RedPacketRepository create(String subBiz) {
    return new RedPacketRepository(subBiz);
  }
}

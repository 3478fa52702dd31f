/*
 * Creates one PresenceManager for each sub-biz key requested through BizDispatcher.
 */
package im.user.presence;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class PresenceDispatcher extends BizDispatcher<PresenceManager> {
  @Override
  public PresenceManager create(String subBiz) {
    return new PresenceManager(subBiz);
  }
}

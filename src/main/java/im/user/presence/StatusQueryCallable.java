/*
 * Adapts queryStatuses into a Callable so queryOnlineStatus can run it on the background
 * scheduler. Whatever map it returns, even an empty one, flows on to OnlineStatusUpdater and
 * StatusSuccessConsumer.
 */
package im.user.presence;

import com.kwai.imsdk.UserStatus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class StatusQueryCallable implements Callable<Map<String, UserStatus>> {
  public final PresenceManager presenceManager;

  public final List targets;

  public StatusQueryCallable(PresenceManager presenceManager, List list) {
    this.presenceManager = presenceManager;
    this.targets = list;
  }

  @Override
  public Map<String, UserStatus> call() throws Exception {
    return presenceManager.queryStatuses(targets);
  }
}

/*
 * Requests a session-list sync from the server, throttled per sub-biz. execute syncs when the app
 * is in the foreground or a background sync is needed, and otherwise only bumps the relogin
 * counter. A sync that passes the minimum-interval check records its time and sends a
 * Message.Session request built from the stored offset and fold status. It then tells the link
 * listener to start or stop, depending on the command of the packet that triggered it.
 */
package im.signal.processor;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.KwaiSignalDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import app.card.proto.ContactModels.SessionListRequest;
import app.card.proto.MessageTypes.TimeValue;
import app.chat.sync.KwaiIMManager;
import app.signal.client.SignalClient;
import app.message.client.ClientSeqTracker;
import app.chat.session.util.SessionSync;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionListSyncProcessor extends PacketProcessor {
  /**
   * Static and keyed by sub-biz, so the throttle spans the separate processor instances the
   * dispatcher creates, and the concurrent map allows access from several threads.
   */
  public static Map<String, Long> lastSyncTimes= new ConcurrentHashMap<>(4);

  @Override
  public void execute() {
    if (SignalClient.getInstance().isAppForeground() || SessionSync.needSyncInBackground()) {
      syncSessionList();
    } else {
      SessionSync.increaseReloginTimes();
    }
  }

  private void syncSessionList() {
    long currentTime = System.currentTimeMillis();
    int clientSyncMinIntervalMs = ClientSeqTracker.getInstance(mSubBiz).getClientConfig().networkType;
    long lastSyncTime = getLastSyncTime();
    // Example: an interval of 3000, a last sync at 10000 and now at 11500 give a gap of 1500, so
    // this sync is cancelled and scheduleSyncSession is called with the interval. A last time of
    // 0, or a clock at or before the last time, skips the throttle.
    if (lastSyncTime != 0 && currentTime > lastSyncTime
        && (currentTime - lastSyncTime) < clientSyncMinIntervalMs) {
      MyLog.d(SessionListSyncProcessor.class.getSimpleName(), "asyncSessionList canceled by clientSyncMinIntervalMs, lastTime:" + lastSyncTime);
      ClientSeqTracker.scheduleSyncSession(mSubBiz, clientSyncMinIntervalMs);

      return;
    }
    // The time is recorded before the background check below, so a background call that returns
    // early still counts toward the throttle.
    setLastSyncTime(System.currentTimeMillis());

    // The pending limit is set to 1 here, and SessionMsgProcessor sets it to 2 when a session
    // result is reported.
    KwaiIMManager.getInstance(mSubBiz).setPendingLimit(1);
    if (!SignalClient.getInstance().isAppForeground()) {
      boolean needSyncSession = SessionSync.needSyncInBackground();
      MyLog.v(SessionListSyncProcessor.class.getSimpleName(), " asyncSessionList AppIsNotInForeground , needSyncSessionIs:" + needSyncSession);
      if (!needSyncSession) {
        return;
      }
    }
    long offset = SessionSync.getSyncOffset(mSubBiz);
    TimeValue timeValue = new TimeValue();
    timeValue.timestampMillis = offset;
    SessionListRequest request = new SessionListRequest();
    request.offset = timeValue;
    request.foldStatus = SessionSync.getFoldSessionStatus(mSubBiz);
    KwaiSignalDispatcher dispatcher = KwaiSignalManager.getInstance(mSubBiz);
    dispatcher.sendAsync("Message.Session", MessageNano.toByteArray(request), clientSyncMinIntervalMs, null);
    MyLog.v("asyncSessionList offset=" + offset + ", subBiz = " + mSubBiz);
    if (SignalClient.getInstance(mSubBiz).getLinkListener() != null) {
      if ("Message.Session".equals(packetData.getCommand())) {
        SignalClient.getInstance(mSubBiz).getLinkListener().onStart();
      } else {
        SignalClient.getInstance(mSubBiz).getLinkListener().onStop();
      }
    }
  }

  private long getLastSyncTime() {
    // A sub-biz that has never synced reads as 0, which turns off the throttle check.
    return  lastSyncTimes.get(mSubBiz) != null ? lastSyncTimes.get(mSubBiz) : 0;
  }

  private void setLastSyncTime(long time) {
    lastSyncTimes.put(mSubBiz,time);
  }
}

/*
 * Applies one page of a session-sync response. Sessions are grouped by category id and handed to
 * the message manager one category at a time, and a resetAll flag clears the stored offset and
 * conversations first. The new offset and fold status are stored for the next request. When the
 * server reports more pages, the next page is fetched and handled by a nested processor on the
 * same thread before this page reports. Every path ends in notifySessionResult, with -1 for empty
 * data or any exception.
 */
package im.signal.processor;

import androidx.annotation.RestrictTo;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.data.PacketData;

import app.card.proto.ContactModels.SessionSyncResponse;
import app.chat.sync.KwaiIMManager;
import app.message.keyvalue.ConversationBiz;
import app.signal.client.SignalClient;
import app.message.receipt.MessageManager;
import app.chat.session.util.SessionSync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SessionMsgProcessor extends PacketProcessor {
  public boolean pushFlag;

  @Override public void execute() {
    if (packetData.getData() != null && packetData.getData().length > 0) {
      processSessionMsg(packetData.getData());
    } else {
      MyLog.v("processSessionMsg return fail data:" + packetData.getErrorCode());
      // An empty or missing payload still reports, so the listener receives -1 and the pending
      // limit is still set.
      notifySessionResult(-1);
    }
  }

  private void processSessionMsg(byte[] data) {
    long start = System.currentTimeMillis();
    MyLog.v("start processSessionMsg data.length=" + data.length + ", time=" + start);
    try {
      SessionSyncResponse result = SessionSyncResponse.parseFrom(data);
      // sessions grouped by their category id
      Map<Integer, List> sessions = new HashMap<>(2);
      if (result.sessions != null && result.sessions.length > 0) {
        for (int i = 0; i < result.sessions.length; i++) {
          // Example: sessions with categories 0, 1, 0 give two lists, 0 holding the first and
          // third sessions and 1 holding the second, in response order.
          List sessionList = sessions.get(result.sessions[i].categoryId);
          if (sessionList == null) {
            sessionList = new ArrayList<>();
            sessions.put(result.sessions[i].categoryId, sessionList);
          }
          sessionList.add(result.sessions[i]);
        }
      }
      // The clear runs after grouping but before processSessionList, so the sessions in this same
      // page are written after the reset and survive it.
      if (result.resetAll) {
        SessionSync.resetSyncOffset(mSubBiz);
        ConversationBiz.get(mSubBiz).clearAll();
      }
      for (Integer categoryId : sessions.keySet()) {
        MessageManager.getInstance(mSubBiz).processSessionList(sessions.get(categoryId), true, categoryId, true);
      }

      if (result.offset != null) {
        SessionSync.setSyncOffset(mSubBiz, result.offset.timestampMillis);
      }
      SessionSync.setFoldSessionStatus(mSubBiz, result.foldStatus);
      if (result.hasMore) {
        // The next page is processed only when the fetch returns a packet with error code 0.
        // Otherwise this page still reports its own code below.
        PacketData pd = MessageManager.getInstance(mSubBiz).syncSessionList();
        if (pd != null && pd.getErrorCode() == 0) {
          new SessionMsgProcessor()
              .setPushFlag(false)
              .bindPacket(pd)
              .execute();
        }
      }
      // With more pages, the nested processor reports first, so the listener hears later pages
      // before earlier ones.
      notifySessionResult(packetData.getErrorCode());
      MyLog.v("processSessionMsg end without exception.");
    } catch (InvalidProtocolBufferNanoException e) {
      MyLog.e(e);
      notifySessionResult(-1);
    } catch (Exception e) {
      notifySessionResult(-1);
      MyLog.e(e);
    }
    MyLog.v("processSessionMsg cost(ms): " + (System.currentTimeMillis() - start));
  }

  private void notifySessionResult(int code) {
    // Sets the pending limit to 2, the counterpart of the 1 that SessionListSyncProcessor sets
    // before sending.
    KwaiIMManager.getInstance(mSubBiz).setPendingLimit(2);
    if (SignalClient.getInstance(mSubBiz).getLinkListener() != null) {
      SignalClient.getInstance(mSubBiz).getLinkListener().onStateChanged(pushFlag, code);
    }
  }

  public SessionMsgProcessor setPushFlag(boolean flag) {
    pushFlag = flag;
    return this;
  }
}

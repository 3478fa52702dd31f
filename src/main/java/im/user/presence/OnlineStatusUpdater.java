/*
 * Side step in queryOnlineStatus that runs on the background thread before results reach the main
 * thread. When notify is set and statuses are present, it loads the conversations whose target is
 * in targets and stores each one's status under "online_status". It writes all loaded
 * conversations back in one transaction and sends the changed ones, grouped by category, to
 * ConversationManager.
 */
package im.user.presence;

import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.UserStatus;

import app.chat.session.util.CollectionUtils;
import app.chat.sync.Conversation;
import app.im.dispatch.ConversationManager;
import imsdk.db.DbManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineStatusUpdater implements Consumer<Map<String, UserStatus>> {
  public final PresenceManager presenceManager;

  public final boolean notify;

  public final List targets;

  public OnlineStatusUpdater(PresenceManager presenceManager, boolean notify, List targets) {
    this.presenceManager = presenceManager;
    this.notify = notify;
    this.targets = targets;
  }

  @Override
  public void accept(Map<String, UserStatus> onlineStatus) throws Exception {
    // Does nothing unless notify is set and the map has entries, so updateDb=false skips the
    // database entirely.
    if (notify && !CollectionUtils.mapIsEmpty(onlineStatus)) {
      List<Conversation> updateConversationList = DbManager.get(PresenceManager.subBizForStatus(presenceManager)).getConversationDao().queryBuilder()
          .where(KwaiConversationDao.Properties.Target.in(targets))
          .list();
      Map<Integer, List<Conversation>> notifyList = new HashMap<>(2);
      for (Conversation c : updateConversationList) {
        if (c == null) {
          continue;
        }
        // Reuses the list for this category or starts a new one. It is stored in the map only
        // after a status is found.
        List<Conversation> conversations = notifyList.get(c.getCategory());
        if (conversations == null) {
          conversations = new ArrayList<>();
        }

        final UserStatus onlineStatu = onlineStatus.get(c.getTarget());
        // Conversations without a status are left out of the notification, yet they are still in
        // the list written back below.
        if (onlineStatu == null) {
          continue;
        }
        c.putOnlineStatus("online_status", onlineStatu);
        conversations.add(c);
        notifyList.put(c.getCategory(), conversations);
      }
      // All three sub-biz helpers return the same mSubBiz, so the read, write and notify all use
      // one sub-biz.
      DbManager.get(PresenceManager.subBizForCallback(presenceManager)).getConversationDao().updateInTx(updateConversationList);
      ConversationManager.getInstance(PresenceManager.subBizForNotify(presenceManager)).notifyOnlineStatus(notifyList);
    }
  }
}

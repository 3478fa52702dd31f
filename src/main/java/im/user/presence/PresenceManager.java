/*
 * Manages user presence for one sub-biz and keeps the most recently seen statuses in an LRU cache.
 * Each public API call builds an RxJava chain: a Callable does the work on IoScheduler.BACKGROUND,
 * and consumers report to the caller's callback on IoScheduler.MAIN. queryStatuses serves fresh
 * cached entries and asks ClientSeqTracker only for the missing or outdated ones. markOnline
 * updates the cache from a local event and pushes the status into the matching conversation.
 */
package im.user.presence;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.RestrictTo;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.UserStatus;
import com.kwai.imsdk.profile.KwaiUserLoginDeviceResponse;

import app.online.proto.OnlineProto;
import app.chat.session.util.CacheScope;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.IoScheduler;
import app.chat.sync.BaseBizSignal;
import app.chat.sync.Conversation;
import app.chat.sync.ResultCallback;
import app.chat.sync.SuccessCallback;
import app.im.dispatch.ConversationManager;
import imsdk.db.DbManager;
import app.message.client.ClientSeqTracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class PresenceManager extends BaseBizSignal implements PresenceApi{

  /**
   * Shared registry that gives each sub-biz its own instance.
   */
  public static final BizDispatcher<PresenceManager> mDispatcher = new PresenceDispatcher();

  /**
   * Holds at most MAX_CACHE_SIZE (200) statuses by user id. Once full, the least recently used
   * entry is evicted.
   */
  public final LruCache<String, UserStatus> statusCache = new LruCache<>(MAX_CACHE_SIZE);

  public static final int MAX_CACHE_SIZE = 200;

  public static final long CACHE_EXPIRE_MS = 10 * 1000L; //十秒内缓存窗口.

  /**
   * This method is internal use only.
   */
  public static PresenceManager getInstance() {
    // The null sub-biz selects the default instance.
    return getInstance(null);
  }

  /**
   * @return the instance for the sub-biz.
   */
  public static PresenceManager getInstance(String subBiz) {
    return mDispatcher.get(subBiz);
  }

  public PresenceManager(String subBiz) {
    super(subBiz);
  }

  @Override
  @SuppressLint("CheckResult")
  public void checkMessageState(@Nullable String trackId, int status, SuccessCallback success) {
    // trackId and status become SendResultCallable's target and messageType. A false result and a
    // thrown error both reach the callback as onError(-1, ...).
    Observable.fromCallable(new SendResultCallable(this, trackId, status))
        .subscribeOn(IoScheduler.BACKGROUND)
        .observeOn(IoScheduler.MAIN)
        .subscribe(new SendResultConsumer(this, success), new SendErrorConsumer(this, success));
  }

  @Override
  @CacheScope
  @SuppressLint("CheckResult")
  public void removeMessage(@NonNull String clientId, SuccessCallback success) {
    Observable.fromCallable(new DeleteResultCallable(this, clientId))
        .subscribeOn(IoScheduler.BACKGROUND)
        .observeOn(IoScheduler.MAIN)
        .subscribe(new DeleteResultConsumer(this, success),
            new SendErrorConsumer(this, success));
  }

  @Override
  @CacheScope
  @SuppressLint("CheckResult")
  public void fetchLoginDevices(ResultCallback<List<KwaiUserLoginDeviceResponse>> success) {
    Observable.fromCallable(new LoginDeviceQueryCallable(this))
        .subscribeOn(IoScheduler.BACKGROUND)
        .observeOn(IoScheduler.MAIN)
        .subscribe(new LoginDeviceSuccessConsumer(this, success),
            new StatusErrorConsumer(this, success));
  }

  @Override
  @CacheScope
  @SuppressLint("CheckResult")
  public void queryOnlineStatus(List<String> targets, boolean updateDb, @Nullable ResultCallback<Map<String, UserStatus>> resultCallback) {
    // doOnNext comes before observeOn, so OnlineStatusUpdater's database work runs on the
    // background thread. Only the callback runs on main.
    Observable.fromCallable(new StatusQueryCallable(this, targets))
        .subscribeOn(IoScheduler.BACKGROUND)
        .doOnNext(new OnlineStatusUpdater(this, updateDb, targets))
        .observeOn(IoScheduler.MAIN)
        .subscribe(new StatusSuccessConsumer(this, resultCallback),
            new StatusErrorConsumer(this, resultCallback));
  }

  public void markOnline(@NonNull String target, int targetType) {
    // Only an id with targetType 0 is handled. Anything else returns without touching the cache.
    if (TextUtils.isEmpty(target) || targetType != 0) {
      return;
    }

    final Conversation conversation = DbManager.get(mSubBiz).getConversationDao().queryBuilder()
        .where(KwaiConversationDao.Properties.Target.eq(target),
            KwaiConversationDao.Properties.TargetType.eq(targetType))
        .limit(1).build().unique();
    List<Conversation> conversations = new ArrayList<>();
    final UserStatus old = statusCache.get(target);
    // Keeps the previous last offline time if one is cached, otherwise 0, and stamps now with
    // status 1.
    final UserStatus status = new UserStatus(target, old != null ? old.getLastOfflineTime() : 0,
        System.currentTimeMillis(), 1);
    statusCache.put(target, status);
    // The cache is updated even when no matching conversation exists. Only the database write and
    // the notification need one.
    if (conversation != null) {
      conversation.putOnlineStatus("online_status", status);
      conversations.add(conversation);
      final Map<Integer, List<Conversation>> notifyMap = new HashMap<>(2);
      notifyMap.put(conversation.getCategory(), conversations);
      DbManager.get(mSubBiz).getConversationDao().updateInTx(conversation);
      ConversationManager.getInstance(mSubBiz).notifyOnlineStatus(notifyMap);
    }
  }

  public Map<String, UserStatus> queryStatuses(List<String> targets) {
    // Null or empty input returns an empty map without any network call.
    if (CollectionUtils.isEmpty(targets)) {
      return Collections.emptyMap();
    }
    final Map<String, UserStatus> onlineStatus = new HashMap<>();
    final Set<String> updateItems = new HashSet<>();
    for (String uid : targets) {
      if (TextUtils.isEmpty(uid)) {
        continue;
      }
      final UserStatus status = statusCache.get(uid);
      // Missing or outdated entries are queued for refresh, but the cached value, possibly null,
      // is still put in the result so a failed refresh falls back to it.
      if (status == null || status.outDate()) {
        updateItems.add(uid);
      }
      onlineStatus.put(uid, status);
    }
    if (updateItems.isEmpty()) {
      return onlineStatus;
    }
    final UserStatusResponse queryResponse = ClientSeqTracker.queryOnlineTime(new ArrayList<>(updateItems));
    // A nonzero error code returns the cached view unchanged, keeping null or stale values.
    if (queryResponse.getErrorCode() != 0) {
      return onlineStatus;
    }
    long now = System.currentTimeMillis();
    MyLog.d("updateOnlineStatus");
    final Map<String, OnlineProto.OnlineTime> items = new HashMap<>();
    if (!CollectionUtils.isEmpty(queryResponse.getUsers())) {
      for (final OnlineProto.OnlineTime user : queryResponse.getUsers()) {
        // Entries are keyed by the decimal string of the numeric uid so they match the requested
        // string ids.
        if (user != null && user.user != null) {
          items.put(String.valueOf(user.user.uid), user);
        }
      }
    }
    // Example: targets ["a","b",""]. "" is skipped and a fresh "a" is returned as cached. If the
    // response lacks "b", it gets UserStatus("b",0,0,2).
    for (final String uid: new ArrayList<>(updateItems)) {
      if (items.containsKey(uid)) {
        final OnlineProto.OnlineTime item = items.get(uid);
        if (item != null) {
          final UserStatus newStatus = new UserStatus(uid,
              item.lastOfflineTime, now, mapStatusType(item.status));
          statusCache.put(uid, newStatus);
          onlineStatus.put(uid, newStatus);
        }
      }  else {
        final UserStatus oldStatus = statusCache.get(uid);
        final UserStatus newStatus = oldStatus != null ? new UserStatus(uid,
            oldStatus.getLastOfflineTime(), oldStatus.getLastUpdateTime(),
            2) : new UserStatus(uid, 0, 0,
            2);
        statusCache.put(uid, newStatus);
        onlineStatus.put(uid, newStatus);
      }
    }
    return onlineStatus;
  }

  /**
   * Keeps 1 and 2 as they are and maps every other server value to 0.
   */
  private int mapStatusType(int status) {
    switch (status) {
      case 1: return 1;
      case 2: return 2;
      default: return 0;
    }
  }

  /**
   * Static accessors used by OnlineStatusUpdater. All three return this instance's mSubBiz.
   */
  public static String subBizForStatus(PresenceManager presenceManager) {
    return presenceManager.mSubBiz;
  }

  public static String subBizForCallback(PresenceManager presenceManager) {
    return presenceManager.mSubBiz;
  }

  public static String subBizForNotify(PresenceManager presenceManager) {
    return presenceManager.mSubBiz;
  }
}

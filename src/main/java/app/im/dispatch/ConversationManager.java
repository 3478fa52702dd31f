/*
 * Keeps one conversation cache per target type for a subBiz and passes changes on to registered
 * listeners. Instances come from the static dispatcher by subBiz. initSources, getConversationList
 * and onChanged fill sourcesByType with ConversationResourceManager objects keyed by target type.
 * Changes reach onChanged and are merged into the matching source, and the items the source
 * accepts are posted as a Message to the main-looper handler. The handler and package tasks call
 * back in through the static accessors, and dispatchToCallbacks hands added or updated lists to
 * the ListCallback list. Online status maps go through notifyOnlineStatus to the BatchCallback
 * list on the UI thread.
 */
package app.im.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.RestrictTo;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.utils.Supplier;

import app.chat.session.util.CollectionUtils;
import app.chat.session.util.IoScheduler;
import app.chat.session.util.ResultUtils;
import app.chat.sync.BatchCallback;
import app.chat.sync.Conversation;
import app.chat.sync.ListCallback;
import app.message.client.ClientSeqTracker;
import app.message.client.MessageClient;
import app.util3.EventChecks;
import im.conversation.cache.ConversationResourceManager;
import app.im.model.ChangeListener;
import app.async.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * 记录会话的类
 */
public class ConversationManager implements ChangeListener {
  public static MessageFactory sourceProvider;
  public static final int DEFAULT_PAGE_SIZE = 1000;
  /**
   * Message code that refreshConversation posts to mHandler after unread counts are cleared.
   */
  public static final int ACTION_REFRESH = 1;
  /**
   * Message code that dispatchToSource posts to mHandler; arg1 carries the action type, arg2 the
   * source category and obj the accepted conversations.
   */
  public static final int ACTION_APPEND = 3;
  /**
   * Given to each ConversationResourceManager this class creates; replacing it affects only
   * sources created afterwards.
   */
  public static Supplier<MessageFactory> sourceFactory = HeaderAdapter.INSTANCE;
  public static final BizDispatcher<ConversationManager> mDispatcher =
      new SessionDispatcher();
  /**
   * Target types shared by all managers; initSources creates a source for each one, and initSource
   * adds every type it creates.
   */
  public static Set<Integer> subBizIds = new HashSet<>();
  /**
   * Both lists are synchronizedList wrappers, and the dispatch loops hold the list's own lock, so
   * add and remove wait until a running dispatch ends.
   */
  public final List<ListCallback> messageCallbacks =
      Collections.synchronizedList(new ArrayList<ListCallback>());
  public final List<BatchCallback> statusListeners =
      Collections.synchronizedList(new ArrayList<BatchCallback>());
  public final String mSubBiz;
  /**
   * Keyed by target type; replacing or removing an entry discards the conversations cached in it.
   */
  public volatile ConcurrentHashMap<Integer, ConversationResourceManager>
      sourcesByType =
      new ConcurrentHashMap<>();
  public long lastSyncTime = 0L;
  /**
   * Bound to the main looper, so messages posted from any thread are handled on the UI thread.
   */
  public final Handler mHandler = new ConversationHandler(this, Looper.getMainLooper());

  public ConversationManager(String subBiz) {
    mSubBiz = subBiz;
  }

  public static MessageFactory getSourceProvider() {
    return sourceProvider;
  }

  public static ConversationManager getInstance() {
    // Returns the dispatcher's instance for a null subBiz.
    return mDispatcher.get(null);
  }

  public static void registerSubBiz(Integer subBiz) {
    // The set is public and can be set to null, so it is recreated here before adding.
    if (subBizIds == null) {
      subBizIds = new HashSet<>();
    }
    subBizIds.add(subBiz);
  }

  public static ConversationManager getInstance(String subBiz) {
    return mDispatcher.get(subBiz);
  }

  /**
   * Stores the provider and registers each given id; an empty set only replaces the provider.
   */
  public static void setup(MessageFactory provider, Set<Integer> subBizs) {
    sourceProvider = provider;
    if (!CollectionUtils.isEmpty(subBizs)) {
      for (Integer subId : subBizs) {
        registerSubBiz(subId);
      }
    }
  }

  @Override
  public void clearCache(int targetType) {
    // -1 clears every cached source; any other value clears only that type, and a type with no
    // source is ignored.
    if (targetType == -1) {
      for (ConversationResourceManager value : sourcesByType.values()) {
        value.clear();
      }
    } else {
      ConversationResourceManager source = sourcesByType.get(targetType);
      if (source != null) {
        source.clear();
      }
    }
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void notifyOnlineStatus(
      Map<Integer, List<Conversation>> userStatuses) {
    // Empty lists are skipped. Otherwise each type's list is merged into its source before the
    // listeners hear of it, and type -1 merges into source 0. A failed merge is logged, and the
    // listeners are still notified.
    for (Integer type : userStatuses.keySet()) {
      final List<Conversation> users = userStatuses.get(type);
      if (CollectionUtils.isEmpty(users)) {
        continue;
      }
      try {
        // merge 会话的信息
        sourcesByType.get(type == -1 ? 0 : type).addNewConversations(users);
      } catch (Exception e) {
        MyLog.e(e);
      }
      synchronized (statusListeners) {
        for (int i = 0; i < statusListeners.size(); i++) {
          try {
            final BatchCallback listener = statusListeners.get(i);
            // Each listener gets its own UI-thread post with the same list and the original type,
            // so -1 stays -1 for listeners even though the merge used source 0.
            EventChecks.runOnUiThread(() -> listener.onBatch(users, "online_status", type));
          } catch (IndexOutOfBoundsException e) {
            MyLog.e(e);
          }
        }
      }
    }
  }

  /**
   * Hands an UnreadCountCleaner to the IO scheduler and returns at once.
   */
  public void scheduleSync(String sessionId, int targetType, boolean showUnread) {
    IoScheduler.IO.scheduleDirect(new UnreadCountCleaner(this, sessionId, targetType,
        showUnread));
  }

  @Override
  public void onChanged(int actionType, int targetType,
      List<Conversation> sessions) {
    if (CollectionUtils.isEmpty(sessions)) {
      return;
    }
    // A non-negative type goes to its own source, which is created on first use. A negative type
    // is handled only for action 3, where sources are tried in map order; any other action with a
    // negative type is dropped.
    if (isValidSource(targetType)) {
      if (sourcesByType.get(targetType) == null) {
        initSource(targetType);
      }
      ConversationResourceManager source = sourcesByType.get(targetType);
      dispatchToSource(source, actionType, sessions);
    } else if (actionType == 3) {
      for (ConversationResourceManager source : sourcesByType.values()) {
        // Stops at the first source that accepted every item; a source that accepts only some
        // items lets the loop go on, so later sources also get the full list.
        if (dispatchToSource(source, actionType, sessions)) {
          break;
        }
      }
    }
  }

  public void clearConversationResource(int category) {
    MyLog.e("KwaiConversationManager logout, clearConversationResource");
    // Category 0 drops every source, while clearCache uses -1 for all; any other value removes
    // only that type.
    if (category == 0) {
      sourcesByType.clear();
    } else {
      sourcesByType.remove(category);
    }
  }

  /**
   * Lets the source merge the values and posts only the items the source returns. It returns true
   * only when the source returns as many items as it was given: 5 in and 5 out gives true, 5 in
   * and 3 out gives false. A null source or an empty result posts nothing and gives false.
   */
  private boolean dispatchToSource(ConversationResourceManager source,
      int actionType, List<Conversation> values) {
    if (source == null) {
      return false;
    }
    List<Conversation> items =
        source.onConversationsChanged(actionType, values);
    if (CollectionUtils.isEmpty(items)) {
      return false;
    }
    // A new Message is built on each call, because a posted Message stays with the handler until
    // it is processed.
    final Message message = new Message();
    message.what = ACTION_APPEND;
    message.arg1 = actionType;
    message.arg2 = source.getCategory(); /* targetType */
    message.obj = items;
    mHandler.sendMessage(message);
    return CollectionUtils.size(items) == CollectionUtils.size(values);
  }

    /**
     * Drops all cached sources, then registers this manager again as the session listener for its
     * subBiz, so later changes still arrive and onChanged rebuilds non-negative sources as needed.
     */
    public void logout() {
        MyLog.e("KwaiConversationManager logout, clear");
        sourcesByType.clear();
        ClientSeqTracker.setSessionListenerAlt(mSubBiz, this);
    }

    /**
     * Blocking; returns true when MessageClient.cleanSession for this session and target type
     * reports success through ResultUtils.
     */
    public boolean hasMessage(String sessionId, int targetType, int subType)
      throws Exception {
    return ResultUtils.isSuccess(
        MessageClient.get(mSubBiz).cleanSession(sessionId, targetType,
            true));
  }

  /**
   * Blocking; returns true when removeConversation for this session, target type and subType
   * reports success.
   */
  public boolean hasMessageRange(
      String sessionId, int targetType, int subType) throws Exception {
    return ResultUtils.isSuccess(
        MessageClient.get(mSubBiz)
            .removeConversation(sessionId, targetType, subType, true));
  }

  /**
   * Creates the source on the first request, then asks it for conversations in the given
   * direction.
   */
  public List<Conversation> getConversationList(
      int type, int direct) throws Exception {
    if (null == sourcesByType.get(type)) {
      initSource(type);
    }
    return sourcesByType.get(type).getConversations(direct);
  }

  /**
   * Nothing runs until subscription; SessionLoader then runs on the IO scheduler, and the result
   * is delivered on the main scheduler.
   */
  public Single<Conversation> queryConversations(
      final String conversationId, final int category) {
    return Single.create(new SessionLoader(this, conversationId, category))
        .subscribeOn(IoScheduler.IO)
        .observeOn(IoScheduler.MAIN);
  }

  /**
   * Only a source that already exists is reset; when the type has no source, nothing is cleared or
   * posted.
   */
  public void refreshConversation(int targetType) {
    ConversationResourceManager source =
        sourcesByType.get(targetType);
    if (source != null) {
      source.clearUnreadCounts();
      mHandler.sendEmptyMessage(ACTION_REFRESH);
    }
  }

  /**
   * Also registers the type in the shared set, and replaces any existing source for that type with
   * a new one.
   */
  private void initSource(int targetType) {
    registerSubBiz(targetType);
    sourcesByType.put(targetType,
        new ConversationResourceManager(mSubBiz, targetType, sourceFactory));
    MyLog.e("KwaiConversationManager initSource, size = " + sourcesByType.get(targetType)
        .getConversationList().size() + ", hash=" + sourcesByType.get(targetType));
  }

  /**
   * Negative target types have no source of their own and take only the search-all path in
   * onChanged.
   */
  private boolean isValidSource(int targetType) {
    return targetType >= 0;
  }

  public List<Conversation> getConversationCopy(
      int targetType) {
    // When no source exists, returns Collections.emptyList(), which cannot be modified.
    if (sourcesByType != null
        && sourcesByType.get(targetType) != null) {
      return CollectionUtils.copyFrom(sourcesByType.get(targetType).getConversationList());
    }
    return Collections.emptyList();
  }

  /**
   * False when no source exists; otherwise the negation of the source's hasNoMoreData.
   */
  public boolean hasLoaded(int targetType) {
    ConversationResourceManager source =
        sourcesByType.get(targetType);
    if (source == null) {
      return false;
    }
    return !source.hasNoMoreData();
  }

  /**
   * Source 0 is created first, then one source for each registered id, and this manager is
   * registered as the session listener last.
   */
  public void initSources() {
    initSource(0);
    if (!CollectionUtils.isEmpty(subBizIds)){
      for (Integer subId: subBizIds) {
        initSource(subId);
      }
    }
    ClientSeqTracker.setSessionListenerAlt(mSubBiz, this);
  }

  public void removeListCallback(ListCallback callback) {
    messageCallbacks.remove(callback);
  }

  public void removeBatchCallback(BatchCallback callback) {
    statusListeners.remove(callback);
  }

  /**
   * A callback that is already registered is ignored, so each one is called once per dispatch.
   */
  public void addListCallback(ListCallback callback) {
    if (!messageCallbacks.contains(callback)) {
      messageCallbacks.add(callback);
    }
  }

  public void addBatchCallback(BatchCallback callback) {
    if (!statusListeners.contains(callback)) {
      statusListeners.add(callback);
    }
  }

  /**
   * Submits a DeleteMessagesTask for the type on every call, before any listener is notified.
   * Operation 2 calls onAdded and 3 calls onUpdated, each with a new list collected from items;
   * other operations notify no listener.
   */
  private void dispatchToCallbacks(int operation, int targetType,
      List<Conversation> items) {
    TaskExecutor.submit(new DeleteMessagesTask(this, targetType));
    if (messageCallbacks == null) {
      return;
    }
    synchronized (messageCallbacks) {
      for (int i = 0; i < messageCallbacks.size(); i++) {
        try {
          final ListCallback listener = messageCallbacks.get(i);
          if (listener != null) {
            if (operation == 2) {
              listener.onAdded(targetType, Observable.fromIterable(items)
                  .toList().blockingGet());
            } else if (operation == 3) {
              listener.onUpdated(targetType, Observable.fromIterable(items)
                  .toList().blockingGet());
            }
          }
        } catch (IndexOutOfBoundsException e) {
          MyLog.e(e);
        }
      }
    }
  }

  // ---- accessors for the handler and tasks of this package ----

  static String getSubBiz(ConversationManager manager) {
    return manager.mSubBiz;
  }

  static Handler getHandler(ConversationManager manager) {
    return manager.mHandler;
  }

  static long getLastSyncTime(ConversationManager manager) {
    return manager.lastSyncTime;
  }

  static void setLastSyncTime(ConversationManager manager, long time) {
    manager.lastSyncTime = time;
  }

  /**
   * Lets package tasks and the handler reach the private dispatchToCallbacks.
   */
  static void syncMessages(ConversationManager manager, int operation, int targetType, List<Conversation> items) {
    manager.dispatchToCallbacks(operation, targetType, items);
  }
}

/*
 * Caches the conversations of one sub-business and category in memory, loading them from the
 * database page by page and keeping them current from change batches. Every insert goes through
 * addConversations, which filters entries and keys them into conversationMap. sort() then rebuilds
 * sortedConversations from the map, so the list only reflects a change after a sort.
 * getConversations loads top conversations plus a first page when the list is empty. On later
 * calls it fetches priority-0 rows outside the cached update-time window, and noMoreData records
 * when a page comes back short.
 */
package im.conversation.cache;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.chat.sdk.utils.Supplier;

import androidx.annotation.WorkerThread;
import androidx.annotation.CheckResult;

import app.chat.sync.Conversation;
import app.im.dispatch.ImManagerInternal;
import app.im.dispatch.MessageFactory;
import app.message.keyvalue.ConversationBiz;
import app.message.client.MessageClient;
import app.im.sdk.chat.constants.SignalConstants;
import app.im.util.ConversationPrinter;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.Optional2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ConversationResourceManager{
  public static final String TAG = "ConversationResoureManager";
  /**
   * Set once a loadTopConversations query returns a list; until then getConversations repeats that
   * load. clear() leaves it unchanged.
   */
  public boolean dbLoaded = false;
  /**
   * Selects the MessageClient and ConversationBiz instances that every query goes through.
   */
  public final String mSubBiz;
  public final int category;
  /**
   * Set when a database page returns fewer rows than asked for; only clear() resets it.
   */
  public boolean noMoreData;
  /**
   * Supplies the factory whose canSend decides which conversations may enter the cache; it is read
   * again for each conversation added.
   */
  public Supplier<MessageFactory> targetFilter;
  //因为有priority的存在，所以保持list和map的同时，需要保证这两者之间的同步
  public final ConcurrentHashMap<String, Conversation> conversationMap = new ConcurrentHashMap<>();
  /**
   * Rebuilt from conversationMap by sort(). It can hold fewer entries than the map, because type-8
   * targets that are not whitelisted are dropped again there.
   */
  public final List<Conversation> sortedConversations = new ArrayList<>();

  /**
   * Update-time window of cached priority-0 conversations with a nonzero time. getConversations
   * only ever widens it, and clear() resets it to the empty window (MAX_VALUE, 0).
   */
  public long minUpdatedTime = Long.MAX_VALUE;
  public long maxUpdatedTime = 0;

  public ConversationResourceManager(String subBiz, int category, Supplier<MessageFactory> targetFilter) {
    mSubBiz = subBiz;
    this.category = category;
    this.targetFilter = targetFilter;
  }

  /**
   * Only fills the map; callers must call sort() afterwards for sortedConversations to show the
   * change.
   */
  private synchronized void addConversations(List<Conversation> conversationslist) {
    for (Conversation conversation : conversationslist) {
      // 过滤掉消息实现不支持的类型，目标类型 8 还需在白名单内
      MessageFactory factory = targetFilter.get();
      // A null factory lets every non-null conversation pass the canSend test, so then only the
      // type-8 whitelist rule filters.
      if (conversation == null || (factory != null && !factory.canSend(conversation))
          || (8 == conversation.getTargetType() && !ImManagerInternal.getInstance().isWhitelisted(conversation.getTarget()))
          ) {
        MyLog.w(TAG, "add conversation:" + conversation + "is not supported by:" + factory);
        continue;
      }
      String uniqueIdentify = SignalConstants.buildKey(conversation.getTarget(), conversation.getTargetType());
      conversationMap.put(uniqueIdentify, conversation);
    }
  }

  /**
   * 加载置顶会话
   */
  private void loadTopConversations() {
    // Passes priority argument 1 with no row limit, and the result does not feed checkNoMoreData.
    List<Conversation> topConversationlist = MessageClient.get(mSubBiz).getLowerPriorityConversations(1, category, Integer.MAX_VALUE);
    if (topConversationlist != null) {
      // A null result leaves dbLoaded false, so getConversations tries this load again on its next
      // call.
      dbLoaded = true;
      //添加置顶会话
      addConversations(topConversationlist);
      sort();
    }
  }

  private void loadConversationsInDb(int priority, int limit) {
    List<Conversation> additionList = MessageClient.get(mSubBiz).getConversationsByPriority(priority, category, limit);
    // A page shorter than limit marks the end of the data before the rows are even merged.
    checkNoMoreData(additionList, limit);
    MyLog.d("loadConversationsInDBSync", "" + CollectionUtils.size(additionList));
    if (additionList != null) {
      addConversations(additionList);
      sort();
    }
  }

  private void checkNoMoreData(List<Conversation> additionList, int limit) {
    if (CollectionUtils.size(additionList) < limit) {
      noMoreData = true;
    }
  }

  /**
   * 加载会话列表；缓存为空时从数据库加载，否则按缓存中的更新时间范围查询数据库。
   */
  public List<Conversation> getConversations(int limit) {
    // Zero or negative means no limit: e.g. limit 0 becomes Integer.MAX_VALUE, so every priority-0
    // row is loaded.
    if (limit <= 0) {
      limit = Integer.MAX_VALUE;
    }
    // First call, or first call after clear(): loads top conversations and a first priority-0
    // page, then returns a copy of the whole sorted list.
    if(sortedConversations.size() == 0) {
      loadTopConversations();
      loadConversationsInDb(0, limit);
      return CollectionUtils.copyFrom(sortedConversations);
    }

    // Later calls retry loadTopConversations only if it has not yet produced a list.
    if (!dbLoaded) {
      loadTopConversations();
    }
    List<Conversation> list = new ArrayList<>(CollectionUtils.size(sortedConversations));
    if (!CollectionUtils.isEmpty(sortedConversations)) {
      list.addAll(sortedConversations);
    }
    if (!CollectionUtils.isEmpty(list)) {
      for (int i = 0; i < list.size(); i++) {
        try {
          Conversation conversation = list.get(i);
          // Only priority-0 entries with a nonzero time define the window. E.g. cached times 100,
          // 250 and 400 give min 100 and max 400, while a top conversation with time 50 is
          // ignored.
          if (conversation != null && conversation.getUpdatedTime() != 0 && conversation.getPriority() == 0) {
            maxUpdatedTime = Math.max(maxUpdatedTime, conversation.getUpdatedTime());
            minUpdatedTime = Math.min(minUpdatedTime, conversation.getUpdatedTime());
          }
        } catch (IndexOutOfBoundsException e) {
          MyLog.e(e);
        }
      }
    }
    // Returns only the rows from queryBeforeUpdated; rows from queryAfterUpdated are merged into
    // the cache but not returned.
    return getEqualPriorityConversations(0, limit, minUpdatedTime, maxUpdatedTime);
  }

  @WorkerThread
  private List<Conversation> getEqualPriorityConversations(int priority, int limit, long updatedTimeMin, long updatedTimeMax) {
    if (!KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()) {
      MyLog.w("ConversationResoureManager getEqualPriorityConversations cancel id <=0");
      return Collections.emptyList();
    }

    // Only the before query is bounded by limit, and only its size decides noMoreData.
    List<Conversation> beforeList =  ConversationBiz.get(mSubBiz).queryBeforeUpdated(priority, category, updatedTimeMin, limit);
    List<Conversation> afterList =  ConversationBiz.get(mSubBiz).queryAfterUpdated(priority, category, updatedTimeMax);

    checkNoMoreData(beforeList, limit);
    int beforeLimit = CollectionUtils.size(beforeList);
    int size = beforeLimit + CollectionUtils.size(afterList);
    List<Conversation> list = new ArrayList<>(size);
    if (!CollectionUtils.isEmpty(afterList)) {
      list.addAll(afterList);
    }
    if (!CollectionUtils.isEmpty(beforeList)) {
      list.addAll(beforeList);
    }
    // After-rows are added first, so if both queries return the same key, the before-row is the
    // one kept in the map.
    if (!CollectionUtils.isEmpty(list)) {
      addConversations(list);
      sort();
    }
    // An empty list stands in for a null before-result, so callers always get a list.
    return beforeList== null ? Collections.<Conversation>emptyList(): beforeList;
  }

  /**
   * Sorts a copy of the map values and rebuilds the list from it. It is synchronized like
   * addConversations, removeConversations and clear, which write the same state.
   */
  private synchronized void sort() {
    List<Conversation> temp = new ArrayList<>(conversationMap.values());

    Collections.sort(temp,  (lhs, rhs) -> {
      return compareConversations(lhs, rhs);
    });

    sortedConversations.clear();
    if (temp.size() > 0) {
      for(Conversation conversation : temp) {
        if (conversation != null) {
          // The whitelist is checked again here, so a type-8 target still held in the map stays
          // out of the list while isWhitelisted returns false.
          if(8 == conversation.getTargetType()) {
            if(ImManagerInternal.getInstance().isWhitelisted(conversation.getTarget())) {
              sortedConversations.add(conversation);
            }
          }
          else{
            sortedConversations.add(conversation);
          }
        }
      }
    } else {
      sortedConversations.addAll(temp);
    }
  }


  /**
   * Orders higher priority first, then newer updatedTime. E.g. priority 1 against 0 gives 0 - 1 =
   * -1, which puts the priority-1 conversation ahead.
   */
  private int compareConversations(Conversation conversation, Conversation compareTo) {
    if (conversation.getPriority() != compareTo.getPriority()) {
      return compareTo.getPriority() - conversation.getPriority();
    }
    if (compareTo.getUpdatedTime() != conversation.getUpdatedTime()) {
      // The long difference is reduced to its sign so it fits the int result; equal times fall
      // through to 0.
      return (compareTo.getUpdatedTime() - conversation.getUpdatedTime()) > 0 ? 1 : -1;
    }
    return 0;
  }

  /**
   * Applies a change batch and re-sorts whatever the type. For type 3 it returns the removed
   * entries in place of the input; for any other type the input comes back unchanged.
   */
  public List<Conversation> onConversationsChanged(int type, List<Conversation> conversationslist) {
    //2 表示新增或更新，3 表示删除
    if(type == 2) {

      addConversations(conversationslist);
    }
    else if(type == 3){
      conversationslist = removeConversations(conversationslist);
    }
    sort();
    return conversationslist;
  }

  @CheckResult
  private synchronized List<Conversation> removeConversations(List<Conversation> conversations) {
    List<Conversation> removedConversations = new ArrayList<>();
    for (Conversation con : conversations) {
      if (con == null) {
        MyLog.w(TAG, "onKwaiConversationChanged CHANGE_TYPE_DELETE a NULL conversation.");
        continue;
      }
      String matchKey = SignalConstants.buildKey(con.getTarget(), con.getTargetType());
      removedConversations.add(Optional2.of(conversationMap.remove(matchKey)).or(con));
    }
    return removedConversations;
  }

  /**
   * Empties the cache and resets paging state. dbLoaded is kept, but the next getConversations
   * still reloads top conversations because the list is empty.
   */
  public synchronized void clear() {
    conversationMap.clear();
    sortedConversations.clear();
    noMoreData = false;
    minUpdatedTime = Long.MAX_VALUE;
    maxUpdatedTime = 0;
  }

  public int getCategory() {
    return category;
  }

  /**
   * Adds without sorting; the entries reach sortedConversations only at the next sort().
   */
  public void addNewConversations(List<Conversation> conversations) {
    addConversations(conversations);
  }

  /**
   * Only conversations in the sorted list are reset; map entries that sort() filtered out keep
   * their counts.
   */
  public synchronized void clearUnreadCounts() {
    for(Conversation conversation : sortedConversations) {
      conversation.setUnreadCount(0);
    }
  }

  /**
   * Returns the live list rather than a copy, so later sorts change what the caller holds. The
   * debug print runs only for positive categories, passes 20, and its failures are only logged.
   */
  public synchronized List<Conversation> getConversationList() {
    try {
      if (category > 0) {
        ConversationPrinter.printConversationList(mSubBiz, sortedConversations, 20);
      }
    } catch (Exception e) {
      MyLog.e(e);
    }
    return sortedConversations;
  }

  public boolean hasNoMoreData() {
    return noMoreData;
  }
}

/*
 * Routes EventBus events about conversations, messages, groups, receipts and sync for one
 * sub-business to the listeners registered on one SignalClient, and wraps a few link-state calls
 * on the signal manager singleton. Instances come from the static dispatcher through getInstance.
 * Each instance must call registerBus before its @Subscribe handlers receive anything, and most
 * handlers first drop events from another sub-biz through isSameBiz. Listener fields are
 * per-instance references or collections filled by the setters and add methods. The send-state
 * listener set and the pending receipt tasks are static and shared by every instance.
 */
package app.signal.client;

import android.annotation.SuppressLint;

import androidx.annotation.RestrictTo;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.data.MsgSeqInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.im.link.client.listener.NoticeListener;
import app.im.link.client.listener.SendStateListener;
import app.chat.sync.ChatTarget;
import app.chat.sync.ConnectionListener;
import app.chat.sync.Conversation;
import app.chat.sync.GroupManager;
import i.u.h.group.GroupObservables;
import im.sdk.core.group.GroupDisposer;
import app.message.client.AckListener;
import app.message.client.ConversationListener;
import app.message.client.SyncCallback;
import app.im.model.ChangeListener;
import app.im.model.GroupListener;
import app.im.model.MessageListener;
import app.im.model.SignalSender;
import app.im.model.SyncListener;
import i.u.h.h.model.CategoryParams;
import i.u.h.h.model.EventParams;
import i.u.h.h.model.ItemListParams;
import i.u.h.h.model.KeyParams;
import i.u.h.h.model.MessageListParams;
import i.u.h.h.model.MessageParams;
import i.u.h.h.model.PairParams;
import i.u.h.h.model.ReadInfoListParams;
import i.u.h.h.model.SeqParams;
import i.u.h.h.model.StringListParams;
import i.u.h.h.model.SubBizParams;
import i.u.h.h.model.TableChangeData;
import app.message.receipt.ConversationManager;
import app.message.receipt.MsgSeqInfoCache;
import app.message.keyvalue.MessageBiz;
import imsdk.db.DbManager;
import im.conversation.result.PriorityConversation;
import app.chat.session.util.CacheScope;
import app.chat.session.util.CollectionUtils;
import app.im.util.ConversationPrinter;
import im.user.presence.PresenceManager;
import app.card.proto.ContactModels.ContactInfo;
import app.card.proto.MessageTypes.UserId;
import app.group.proto.ProtoMessages.IntPair;
import app.util3.EventChecks;
import com.kwai.chat.components.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SignalClient {

    public static final String TAG = "KwaiSignalClient";
    public static final int DEFAULT_POOL_SIZE = 4;

    /**
     * Static and shared by all instances: maps a receipt key from buildKey to the delayed task
     * that will send its type-2 status. It is a concurrent map because both the message handler
     * and the scheduled tasks remove entries.
     */
    public static Map<String, Runnable> pendingTasks = new ConcurrentHashMap<>();

    public ConnectionListener linkListener;
    public List<ChangeListener> changeListeners;
    public Set<ConversationListener> dataListeners;
    public SyncListener syncListener;
    public SignalSender sender;
    public MessageListener messageListener;
    public app.message.client.MessageListener statusListener;
    public AckListener seqListener;
    public SyncCallback chatStateListener;
    public NoticeListener mKwaiNoticeListener;


    /**
     * Copy-on-write, so the group-info subscriber can iterate it while listeners are added or
     * removed.
     */
    public List<GroupListener> groupListeners = new CopyOnWriteArrayList<>();

    /**
     * The sub-business this client serves. Events are compared against it, and it selects the
     * per-sub-biz managers and DAOs.
     */
    public final String mSubBiz;

    /**
     * Checking isRegistered first makes repeated calls harmless, since EventBus throws when the
     * same subscriber registers twice.
     */
    public void registerBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void removeChangeListener(ChangeListener listener) {
        if (changeListeners != null) {
            changeListeners.remove(listener);
        }
    }

    /**
     * Duplicates are ignored, so a listener added twice is notified once per event.
     */
    public void addGroupListener(GroupListener listener) {
        if (groupListeners == null) {
            groupListeners = new ArrayList<>(2);
        }
        if (!groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    /**
     * Holds both this client's lock and the list's own lock; clearGroupListeners takes only the
     * client's lock.
     */
    public synchronized void removeGroupListener(GroupListener listener) {
        if (groupListeners != null) {
            synchronized (groupListeners) {
                groupListeners.remove(listener);
            }
        }
    }

    @CacheScope

    public int getKwaiLinkCurrentConnectState() {
        return KwaiSignalManager.INSTANCE.getKwaiLinkCurrentConnectState();
    }

    @CacheScope

    public boolean isSendAvailableState() {
        return KwaiSignalManager.INSTANCE.isSendAvailableState();
    }

    @CacheScope

    public void forceReconnect() {
        KwaiSignalManager.INSTANCE.getKwaiLinkClient().forceReconnet();
    }

    /**
     * Returns the one shared relay rather than a per-client listener. The relay fans out to
     * everything added with setSendAvailableStateChangeListener on any client.
     */
    @CacheScope

    public SendStateListener getSendStateListener() {
        return ListenerHolder.defaultSendStateListener;
    }

    public ConnectionListener getLinkListener() {
        return linkListener;
    }

    @CacheScope

    public boolean isAppForeground() {
        return KwaiSignalManager.INSTANCE.mAppForegroundStatus;
    }

    public void clearChangeListeners() {
        if (changeListeners != null) {
            changeListeners.clear();
        }
    }

    /**
     * Reacts only to changes in this sub-biz's conversation table. Inserts and updates are grouped
     * together by category, changed-data deletes are grouped separately, and deleted targets are
     * rebuilt as conversations. Each change listener then hears about deletes (code 3) before adds
     * and updates (code 2), and the conversation manager refreshes the affected categories.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TableChangeData<ChatTarget, Conversation> tableChangeData) {
        if (tableChangeData.getDbName().equals(DbManager.get(mSubBiz).getDatabaseName()) &&
                tableChangeData.getTableName().equals(DbManager.get(mSubBiz).getConversationDao().getTablename()) && StringUtils.equals(mSubBiz, tableChangeData.getSubBiz())) {
            Map<Integer, List<Conversation>> deleteMaps = new HashMap<>();
            // Keyed by category, so an insert and an update in the same category end up in the
            // same list and reach listeners in a single call.
            Map<Integer, List<Conversation>> changeMaps = new HashMap<>();
            List<Conversation> newDelete = null;
            if (tableChangeData.getInsertChangedDataList() != null) {
                for (Conversation conversation : tableChangeData.getInsertChangedDataList()) {
                    List<Conversation> list = changeMaps.get(conversation.getCategory());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(conversation);
                    changeMaps.put(conversation.getCategory(), list);
                }
            }
            if (tableChangeData.getUpdateChangedDataList() != null) {
                for (Conversation conversation : tableChangeData.getUpdateChangedDataList()) {
                    List<Conversation> list = changeMaps.get(conversation.getCategory());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(conversation);
                    changeMaps.put(conversation.getCategory(), list);
                }
            }
            if (tableChangeData.getDeleteChangedDataList() != null) {
                for (Conversation conversation : tableChangeData.getDeleteChangedDataList()) {
                    List<Conversation> list = deleteMaps.get(conversation.getCategory());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(conversation);
                    deleteMaps.put(conversation.getCategory(), list);
                }
            }
            if (tableChangeData.getDeleteDataList() != null) {
                // Rows that arrive only as chat targets become minimal Conversation objects that
                // carry only target, target type and category.
                newDelete = new ArrayList<>();
                for (ChatTarget target : tableChangeData.getDeleteDataList()) {
                    newDelete.add(new Conversation(target.getTarget(), target.getTargetType(), target.getCategory()));
                }
            }

            if (changeListeners != null) {
                for (ChangeListener listener : changeListeners) {
                    //delete
                    for (Integer category : deleteMaps.keySet()) {
                        List<Conversation> conversations = deleteMaps.get(category);
                        // Logs only the first conversation of the group, and only when it belongs
                        // to the main biz.
                        if (!CollectionUtils.isEmpty(conversations) && BizDispatcher.isMainBiz(conversations.get(0).getSubBiz())) {
                            ConversationPrinter.printConversation(mSubBiz, conversations.get(0), "after notifyChange CHANGE_TYPE_DELETE");
                        }
                        listener.onChanged(3, category, conversations);
                    }
                    if (newDelete != null) {
                        // The whole newDelete batch goes out under its first entry's category, or
                        // -1 when it is empty. For example, targets in categories 4 and 7 are all
                        // reported with category 4.
                        int category = -1;
                        if (newDelete.size() > 0) {
                            category = newDelete.get(0).getCategory();
                        }

                        if (!CollectionUtils.isEmpty(newDelete) && BizDispatcher.isMainBiz(newDelete.get(0).getSubBiz())) {
                            ConversationPrinter.printConversation(mSubBiz, newDelete.get(0), "after notifyChange CHANGE_TYPE_DELETE");
                        }
                        listener.onChanged(3, category, newDelete);
                    }
                    //add,update
                    for (Integer category : changeMaps.keySet()) {
                        List<Conversation> conversations = changeMaps.get(category);
                        if (!CollectionUtils.isEmpty(conversations) && BizDispatcher.isMainBiz(conversations.get(0).getSubBiz())) {
                            ConversationPrinter.printConversation(mSubBiz, conversations.get(0), "after notifyChange CHANGE_TYPE_ADD");
                        }
                        listener.onChanged(2, category, conversations);
                    }
                }
            }


            // Starts from every category that had a changed-data delete, so those categories are
            // refreshed as well.
            Set<Integer> categories = new HashSet<>(deleteMaps.keySet());

            for (Integer category : changeMaps.keySet()) {
                List<Conversation> convs = changeMaps.get(category);
                // any() with CATEGORY_FILTER is true when at least one conversation in the group
                // has a non-zero category. blockingGet returns at once because fromIterable over a
                // list completes synchronously.
                boolean result = Observable.fromIterable(convs).any(CATEGORY_FILTER).blockingGet();
                if (result) {
                    categories.add(category);
                }
            }
            categories.addAll(changeMaps.keySet());

            if (!CollectionUtils.isEmpty(newDelete)) {
                for (Conversation conversation : newDelete) {
                    // A deleted target adds its category only when that category is non-zero, and
                    // null entries are skipped.
                    if (conversation != null && conversation.getCategory() != 0) {
                        categories.add(conversation.getCategory());
                    }
                }
            }
            categories.addAll(changeMaps.keySet());
            ConversationManager.getInstance(mSubBiz).refreshCategories(categories);

        }
    }

    /**
     * Accepts a conversation whose category is anything other than 0.
     */
    public static final Predicate<Conversation> CATEGORY_FILTER = (conv) -> {
        if (conv.getCategory() != 0) {
            return true;
        }
        return false;
    };

    public synchronized void clearGroupListeners() {

        if (groupListeners != null) {
            groupListeners.clear();
        }
    }

    @CacheScope

    public void resetKwaiLink() {
        KwaiSignalManager.INSTANCE.getKwaiLinkClient().resetKwaiLink();
    }

    @CacheScope

    public void setAppForegroundStatus(boolean status) {
        KwaiSignalManager.INSTANCE.setAppForegroundStatus(status);
    }

    @CacheScope
    public void setRunHorseServerIpLimitCount(int runHorseServerIpLimitCount) {
        KwaiSignalManager.INSTANCE.getKwaiLinkClient().setRunHorseServerIpLimitCount(runHorseServerIpLimitCount);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @CacheScope

    public void setSendAvailableStateChangeListener(@NonNull SendStateListener listener) {
        // A null listener is ignored, even though the parameter is annotated @NonNull.
        if (listener == null) {
            return;
        }
        // The set is static, so a listener added through one client is shared by all clients; this
        // lock is the same one SendStateRelay holds while delivering.
        synchronized (ListenerHolder.sendStateListeners) {
            ListenerHolder.sendStateListeners.add(listener);
        }
    }

    /**
     * Only dataListeners is created here. changeListeners starts out null and is created by the
     * first addChangeListener, which is why every reader checks it for null.
     */
    public SignalClient(String subBiz) {
        mSubBiz = subBiz;
        dataListeners = new HashSet<>(DEFAULT_POOL_SIZE);
    }

    /**
     * Delegates to the static dispatcher, whose create method (SignalClientFactory) builds a
     * client for the given sub-biz.
     */
    public static SignalClient getInstance(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    public void setLinkListener(ConnectionListener listener) {
        linkListener = listener;
    }

    public void addChangeListener(ChangeListener listener) {
        if (changeListeners == null) {
            changeListeners = new ArrayList<>(2);
        }
        if (!changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    public void removeDataListener(ConversationListener listener) {
        // A null argument clears every data listener instead of removing one.
        if (listener != null) {
            dataListeners.remove(listener);
        } else {
            dataListeners.clear();
        }
    }

    @CacheScope

    public void removeSendStateListener(@Nullable SendStateListener listener) {
        synchronized (ListenerHolder.sendStateListeners) {
            // A null argument empties the shared set, which affects every client, not just this
            // one.
            if (listener != null) {
                ListenerHolder.sendStateListeners.remove(listener);
            } else {
                ListenerHolder.sendStateListeners.clear();
            }
        }

    }

    public void setSyncListener(SyncListener listener) {
        syncListener = listener;
    }

    public void setSender(SignalSender sender) {
        this.sender = sender;
    }

    public void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    public void setStatusListener(app.message.client.MessageListener listener) {
        statusListener = listener;
    }

    public void setSeqListener(AckListener listener) {
        seqListener = listener;
    }

    public void setChatStateListener(SyncCallback listener) {
        chatStateListener = listener;
    }

    public void addDataListener(ConversationListener listener) {
        if (listener != null) {
            this.dataListeners.add(listener);
        }
    }

    /**
     * Joins the target and sender into a receipt key. For example, targetId "g1", targetType 4,
     * appId 0, uid 42 and seq 7 give "g1_4_0_42_7". Locale.US keeps the digits ASCII whatever the
     * device locale is.
     */
    private String buildKey(ContactInfo info, UserId type, int seq) {
        return String.format(Locale.US, "%s_%d_%d_%d_%d",
                info.targetId, info.targetType, type.appId, type.uid, seq);
    }

    private boolean isSameBiz(SubBizParams params) {
        // Two sub-biz strings that differ still match when BizDispatcher counts both as main biz.
        // Otherwise the strings must be equal.
        if (BizDispatcher.isMainBiz(params.getSubBiz()) && BizDispatcher.isMainBiz(mSubBiz)) {
            return true;
        }
        if (!StringUtils.equals(params.getSubBiz(), mSubBiz)) {
            return false;
        }

        return true;
    }

    /**
     * Only type-1 events make each change listener drop its cache for the event's category; other
     * types reach the loop but do nothing. The field is copied to a local, so the loop uses one
     * list even if addChangeListener assigns a new one meanwhile.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CategoryParams category) {
        if (!isSameBiz(category)) {
            return;
        }
        List<ChangeListener> listeners = changeListeners;
        if (listeners != null) {
            for (ChangeListener listener : listeners) {
                if (category.getType() != 1) {
                    continue;
                }
                listener.clearCache(category.getCategory());
            }
        }
    }

    /**
     * Groups each priority conversation twice, once by priority and once by category. For example,
     * A (priority 1, category 0) and B (priority 1, category 5) make each listener receive
     * onChanged(3, 1, [A, B]), then onChanged(2, 0, [A]) and onChanged(2, 5, [B]), followed by
     * refreshCategories({1}).
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(MessageListParams tableEvent) {
        if (!isSameBiz(tableEvent)) {
            return;
        }
        List<ChangeListener> listeners = changeListeners;
        if (listeners == null || listeners.size() <= 0) {
            return;
        }

        if (tableEvent.priorityConversations == null || tableEvent.priorityConversations.size() <= 0) {
            return;
        }
        Map<Integer, List<Conversation>> priorityMap = new HashMap<>();
        Map<Integer, List<Conversation>> categoryMap = new HashMap<>();

        for (PriorityConversation pair : tableEvent.priorityConversations) {
            List<Conversation> conversations = priorityMap.get(pair.priority);
            if (conversations == null) {
                conversations = new ArrayList<>();
            }
            conversations.add(pair.conversation);
            priorityMap.put(pair.priority, conversations);

            conversations = categoryMap.get(pair.conversation.getCategory());
            if (conversations == null) {
                conversations = new ArrayList<>();
            }
            conversations.add(pair.conversation);
            categoryMap.put(pair.conversation.getCategory(), conversations);
        }

        for (ChangeListener listener : listeners) {
            for (Integer priority : priorityMap.keySet()) {
                List<Conversation> categoryList = priorityMap.get(priority);
                // Here the second argument passed with code 3 is the priority, not a category.
                listener.onChanged(3, priority, categoryList);
            }
            for (Integer category : categoryMap.keySet()) {
                List<Conversation> categoryList = categoryMap.get(category);
                listener.onChanged(2, category, categoryList);
            }
        }

        // Only the priority keys are refreshed, not categoryMap's keys. Sync-done is signalled
        // after every listener has been notified.
        ConversationManager.getInstance(mSubBiz).refreshCategories(priorityMap.keySet());
        if (chatStateListener != null) {
            chatStateListener.onSyncDone();
        }
    }

    /**
     * Marks each listed conversation read up to its cached max sequence. For example, readSeq 10
     * with maxSeq 15 sets readSeq to 15, saves it, and calls markRead with 15. Conversations that
     * are already up to date, or have no cached info, are left alone.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ItemListParams itemListParams) {
        if (!isSameBiz(itemListParams)) {
            return;
        }

        List<Conversation> items = itemListParams.getItems();
        for (Conversation conversation : items) {
            MsgSeqInfo msgSeqInfo = MsgSeqInfoCache.getInstance(mSubBiz).getSeqInfo(conversation.getTarget(), conversation.getTargetType());
            if (msgSeqInfo == null) {
                MyLog.w(TAG, "OnConversationReadEvent msgSeqInfo==NULL: " + conversation.getTarget() + " " + conversation.getTargetType());
            }
            if (msgSeqInfo != null && msgSeqInfo.getReadSeq() < msgSeqInfo.getMaxSeq()) {
                msgSeqInfo.setReadSeq(msgSeqInfo.getMaxSeq());
                MsgSeqInfoCache.getInstance(mSubBiz).saveSeqInfo(msgSeqInfo);
                MessageBiz.get(mSubBiz).markRead(conversation.getTarget(), conversation.getTargetType(), msgSeqInfo.getReadSeq(), false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PairParams event) {
        if (!isSameBiz(event)) {
            return;
        }
        if (syncListener != null) {
            // Passes the channel and event through unchanged; nothing happens when no sync
            // listener is set.
            syncListener.onChannelEvent(event.channel, event.event);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(MessageParams messageParams) {
        if (!isSameBiz(messageParams)) {
            return;
        }
        if (messageParams.mChatTarget == null) {
            return;
        }

        if (messageParams.messageType != null) {
            // Any message with a known sender marks that user online for the target's type, before
            // the content type is examined.
            PresenceManager.getInstance(mSubBiz).markOnline(String.valueOf(messageParams.messageType.uid), messageParams.mChatTarget.targetType);
        }
        int type = messageParams.mContentType;

        // Content types above 1000 go raw to messageListener. The rest are parsed as an IntPair,
        // whose secondValue is the sequence in the receipt key and whose firstValue sets the
        // delay.
        if (type > 1000) {
            if (messageListener != null && messageParams.messageType != null) {
                messageListener.onData(messageParams.content, type, String.valueOf(messageParams.messageType.uid));
            }
        } else {
            try {
                IntPair pair = IntPair.parseFrom(messageParams.content);
                if (sender != null && messageParams.messageType != null) {
                    String key = buildKey(messageParams.mChatTarget, messageParams.messageType, pair.secondValue);
                    // Status 1 is sent at once only for type 1, and only when no task is pending
                    // under the same key. This check runs before the map is cleared below.
                    if (CollectionUtils.mapIsEmpty(pendingTasks) || !pendingTasks.containsKey(key)) {
                        if (messageParams.mContentType == 1) {
                            sender.onStatus(String.valueOf(messageParams.messageType.uid), pair.secondValue, 1);
                        }
                    }

                    // Hands every pending task to EventChecks.removeCallbacks, not just this
                    // key's, iterating a snapshot of the values before the map is cleared.
                    for (Runnable task : new ArrayList<>(pendingTasks.values())) {
                        if (task != null) {
                            EventChecks.removeCallbacks(task);
                        }
                    }
                    pendingTasks.clear();

                    if (messageParams.mContentType == 1) {
                        // sends the type-2 receipt once the delay (in seconds) carried by the message has passed
                        Runnable runnable = () -> {
                            sender.onStatus(String.valueOf(messageParams.messageType.uid), pair.secondValue, 2);
                            pendingTasks.remove(key);
                        };
                        // Storing the task under its key makes a later message with the same key
                        // skip the immediate status 1. For example, a second type-1 message for
                        // the same key skips status 1, passes the first task to removeCallbacks
                        // and schedules a fresh one.
                        pendingTasks.put(key, runnable);
                        // With firstValue 3 the delay is 3000 ms. The long literal keeps the
                        // multiplication in long arithmetic.
                        EventChecks.postDelayed(runnable, key, pair.firstValue * 1000L);
                    } else if (messageParams.mContentType == 2) {
                        sender.onStatus(String.valueOf(messageParams.messageType.uid), pair.secondValue, 2);
                    }
                }
            } catch (InvalidProtocolBufferNanoException e) {
                MyLog.e(e);
            }
        }
    }

    /**
     * Types 1, 3 and 4 fetch group infos for the whole id list and push them to the listeners.
     * Type 2 fetches members of the first id only. Other types, and empty or null lists, are
     * ignored.
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(StringListParams stringParams) {
        if (!isSameBiz(stringParams)) {
            return;
        }
        if (groupListeners == null || CollectionUtils.isEmpty(stringParams.getStringList())) {
            return;
        }
        if (stringParams.getType() == 1 || stringParams.getType() == 3
                || stringParams.getType() == 4) {
            // Errors from the fetch go to an empty consumer and are dropped. The subscription is
            // not kept, which is why CheckResult is suppressed.
            GroupObservables.getInstance(mSubBiz).fetchGroupInfos(stringParams.getStringList()).subscribe(kwaiGroupInfos -> {
                for (GroupListener groupListener : groupListeners) {
                    if (kwaiGroupInfos != null && kwaiGroupInfos.size() > 0 && groupListener != null) {
                        // This loop runs once per non-null listener, so each info reaches
                        // GroupDisposer once per listener, before that listener's onGroupInfos is
                        // called.
                        for (KwaiGroupInfo kwaiGroupInfo : kwaiGroupInfos) {
                            if (kwaiGroupInfo != null) {
                                GroupDisposer.getInstance(mSubBiz).notifyGroupInfo(kwaiGroupInfo);
                            }
                        }
                        groupListener.onGroupInfos(kwaiGroupInfos);
                    }
                }
            }, Functions.emptyConsumer());

        } else if (stringParams.getType() == 2) {
            String groupId = stringParams.getStringList().get(0);
            // The callback later reads this client's groupListeners through getGroupListeners to
            // deliver the members.
            GroupManager.getInstance(mSubBiz).fetchMembers(groupId, new GroupMembersCallback(SignalClient.this, groupId));

        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventParams eventParams) {
        if (!isSameBiz(eventParams)) {
            return;
        }
        if (statusListener != null) {
            // Passes the event type and the message list to the status listener as they are.
            statusListener.onMessages(eventParams.getEventType(), eventParams.getMessageList());
        }
    }

    /**
     * Unlike the other handlers, this one has no sub-biz check, so every registered client passes
     * the ack to its seqListener. BACKGROUND mode keeps the call off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(SeqParams seqParams) {
        if (seqListener != null) {
            seqListener.onAck(seqParams.clientSeq);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(KeyParams keyParams) {
        if (!isSameBiz(keyParams)) {
            return;
        }
        for (ConversationListener listener : dataListeners) {
            // Passes key, target type and timestamp to each data listener.
            listener.onConversationChanged(keyParams.key, keyParams.targetType, keyParams.timestamp);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(ReadInfoListParams readInfoListParams) {
        if (!isSameBiz(readInfoListParams)) {
            return;
        }
        // A null readInfos list skips the listeners entirely.
        if (readInfoListParams.readInfos != null) {
            for (ConversationListener listener : dataListeners) {
                listener.onReceiptsChanged(readInfoListParams.readInfos);
            }
        }
    }

    /**
     * Static holder whose two fields are created the first time the class is used and are shared
     * by every SignalClient.
     */
    static final class ListenerHolder {
        public static final Set<SendStateListener> sendStateListeners = new HashSet<>(DEFAULT_POOL_SIZE);
        /**
         * The relay returned by getSendStateListener; it forwards each call to every listener in
         * sendStateListeners.
         */
        public static final SendStateListener defaultSendStateListener = new SendStateRelay();
    }

    /**
     * Builds clients through SignalClientFactory. The no-argument getInstance asks it for a null
     * sub-biz.
     */
    public static BizDispatcher<SignalClient> mDispatcher = new SignalClientFactory();

    public static SignalClient getInstance() {
        return mDispatcher.get(null);
    }

    /**
     * Static accessor used by GroupMembersCallback. It returns the live list, not a copy.
     */
    public static List<GroupListener> getGroupListeners(SignalClient client) {
        return client.groupListeners;
    }
}

package app.message.receipt;

import android.text.TextUtils;
import android.util.Pair;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.chat.sync.ChatTarget;
import app.chat.sync.Conversation;
import app.chat.sync.ConversationSyncer;
import app.chat.sync.UnreadSummary;
import app.im.model.Reminder;
import app.message.client.MessageClient;
import app.message.keyvalue.ConversationBiz;
import app.message.keyvalue.MessageBiz;
import app.message.model.ChatMessage;
import i.u.h.h.model.CategoryMapParams;
import i.u.h.h.model.EventParams;
import i.u.h.h.model.TargetParams;
import im.conversation.result.ConversationInfo;
import app.im.model.ReminderList;
import com.kwai.imsdk.KwaiConversationDao;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the conversation rows of one sub-business in step with the messages: a stored, changed
 * or deleted message updates its conversation's last content, time, unread count and reminders;
 * session infos from the server, read receipts and "conversation read" are applied here too.
 * Listens on the EventBus between registerEventBus and unregisterEventBus.
 */
public class ConversationManager {
    public static final String TAG = "ConversationUpdater";
    /** Target type of the aggregate session that stands for a whole category in category 0. */
    public static final int AGGREGATE_TARGET_TYPE = 6;
    /** The value of an unset field of a session info (see ConversationInfo). */
    public static final int UNSET = -2147389650;

    public static final BizDispatcher<ConversationManager> mDispatcher = new MessageSyncHelperDispatcher();

    public final String mSubBiz;

    public ConversationManager(String subBiz) {
        mSubBiz = subBiz;
    }

    public static ConversationManager getInstance(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private boolean isSameBiz(String subBiz) {
        if (BizDispatcher.isMainBiz(subBiz) && BizDispatcher.isMainBiz(mSubBiz)) {
            return true;
        }
        return TextUtils.equals(subBiz, mSubBiz);
    }

    /**
     * Messages were stored, changed or deleted (MessageBiz): the targets whose messages may open a
     * conversation are collected, then their conversations are brought up to date.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(EventParams event) {
        if (!isSameBiz(event.getSubBiz()) || event.getPairSet() == null) {
            return;
        }
        Set<Pair<Integer, String>> collected = new HashSet<>();
        try {
            if (event.getMessageList() != null) {
                Observable.fromIterable(event.getMessageList())
                        .filter(new SelfMessageFilter(this))
                        .map(new TargetKeyMapper(this))
                        .blockingSubscribe(new PairCollector(this, collected));
            }
            new MessageSyncTask(this, event, collected).run();
        } catch (Exception e) {
            MyLog.e(TAG, e);
        }
    }

    /** Session infos (mute, sticky, synced sessions) keyed by (target type, target). */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(CategoryMapParams params) {
        if (!isSameBiz(params.getSubBiz()) || params.getCategoryMap() == null) {
            return;
        }
        List<Conversation> changed = new ArrayList<>();
        Set<Integer> categories = new HashSet<>();
        for (Map.Entry<Pair<Integer, String>, ConversationInfo> entry : params.getCategoryMap().entrySet()) {
            ConversationInfo info = entry.getValue();
            if (info == null) {
                continue;
            }
            Conversation conversation = ConversationBiz.get(mSubBiz).findByTarget(entry.getKey().second, entry.getKey().first);
            if (conversation == null) {
                if (!params.isFlag() && info.getLastMessage() == null) {
                    continue;
                }
                conversation = new Conversation(entry.getKey().second, entry.getKey().first,
                        params.getCategoryId() == UNSET ? 0 : params.getCategoryId());
                conversation.setUpdatedTime(System.currentTimeMillis());
            }
            applyInfo(conversation, info);
            changed.add(conversation);
            categories.add(conversation.getCategory());
        }
        if (!changed.isEmpty()) {
            ConversationBiz.get(mSubBiz).bulkInsert(changed, true);
            refreshCategories(categories);
        }
    }

    /** The user read the conversation: its unread count, unread mark and reminders are cleared. */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(TargetParams params) {
        Conversation conversation = ConversationBiz.get(mSubBiz).findByTarget(params.target, params.targetType);
        if (conversation == null) {
            return;
        }
        if (conversation.getUnreadCount() == 0 && !conversation.isMarkUnread()
                && (conversation.getReminders() == null || conversation.getReminders().isEmpty())) {
            return;
        }
        conversation.setUnreadCount(0);
        conversation.setMarkUnread(false);
        conversation.setReminders(Collections.emptyList());
        ConversationBiz.get(mSubBiz).bulkInsert(Collections.singletonList(conversation), true);
        refreshCategories(Collections.singleton(conversation.getCategory()));
    }

    private static void applyInfo(Conversation conversation, ConversationInfo info) {
        if (info.getUnreadCount() != UNSET) {
            conversation.setUnreadCount(info.getUnreadCount());
        }
        if (info.getUpdatedTime() != UNSET) {
            conversation.setUpdatedTime(info.getUpdatedTime());
        }
        if (info.getPriority() != UNSET) {
            conversation.setPriority(info.getPriority());
        }
        if (info.accountType != UNSET) {
            conversation.setAccountType(info.accountType);
        }
        if (info.getMute() != UNSET) {
            conversation.setMute(info.getMute());
        }
        if (info.getLastMessage() != null) {
            conversation.setLastContent(toLastMessage(info.getLastMessage()));
        }
        if (info.getReminder() != null) {
            conversation.setReminders(info.getReminder());
        }
        conversation.setMarkUnread(info.isMarkUnread());
        conversation.setReceiveStatus(info.receiveStatus);
    }

    /**
     * Brings the conversations of the changed targets up to date with their newest stored message.
     * A conversation is created only for a target in collected (messages that open a session); the
     * unread counts of inserted messages are added, and reminders of inserted messages are kept,
     * newest first.
     */
    public static void updateConversationsFor(ConversationManager manager, Set<Pair<Integer, String>> pairSet,
                                              Set<Pair<Integer, String>> collected,
                                              Map<Pair<Integer, String>, Integer> pairCountMap,
                                              List<ChatMessage> messages, boolean isDelete, boolean isInsert) {
        String subBiz = manager.mSubBiz;
        List<Conversation> changed = new ArrayList<>();
        Set<Integer> categories = new HashSet<>();
        for (Pair<Integer, String> pair : pairSet) {
            Conversation conversation = ConversationBiz.get(subBiz).findByTarget(pair.second, pair.first);
            if (conversation == null) {
                if (isDelete || !collected.contains(pair)) {
                    continue;
                }
                conversation = new Conversation(pair.second, pair.first, 0);
                conversation.setUpdatedTime(0L);
            }
            List<ChatMessage> newest = MessageBiz.get(subBiz).queryRecent(pair.second, pair.first, 1);
            ChatMessage last = newest == null || newest.isEmpty() ? null : newest.get(0);
            conversation.setLastContent(last == null ? null : toLastMessage(last));
            if (last != null) {
                conversation.setUpdatedTime(Math.max(conversation.getUpdatedTime(), last.getSentTime()));
                if (last.getAccountType() > 0) {
                    conversation.setAccountType(last.getAccountType());
                }
            }
            if (isInsert && pairCountMap != null && pairCountMap.get(pair) != null && messages != null) {
                conversation.setUnreadCount(Math.max(0, conversation.getUnreadCount()) + pairCountMap.get(pair));
                addReminders(manager, conversation, messages, pair);
            }
            changed.add(conversation);
            categories.add(conversation.getCategory());
        }
        if (!changed.isEmpty()) {
            ConversationBiz.get(subBiz).bulkInsert(changed, true);
            manager.refreshCategories(categories);
        }
    }

    private static void addReminders(ConversationManager manager, Conversation conversation,
                                     List<ChatMessage> messages, Pair<Integer, String> pair) {
        List<Reminder> reminders = conversation.getReminders() == null
                ? new ArrayList<>() : new ArrayList<>(conversation.getReminders());
        int before = reminders.size();
        for (ChatMessage message : messages) {
            ReminderList list = message.getReminder();
            if (list == null || list.items == null || message.getTargetType() != pair.first
                    || !TextUtils.equals(message.getTarget(), pair.second)) {
                continue;
            }
            reminders.addAll(list.items);
        }
        if (reminders.size() != before) {
            Collections.sort(reminders, new SeqDescendingComparator(manager));
            conversation.setReminders(reminders);
        }
    }

    /** The snapshot of a message that a conversation keeps as its last content. */
    public static app.message.db.ChatMessage toLastMessage(ChatMessage message) {
        app.message.db.ChatMessage last = new app.message.db.ChatMessage();
        last.msgId = message.getId() == null ? 0L : message.getId();
        last.sender = message.getSender() == null ? "" : message.getSender();
        last.sentTime = message.getSentTime();
        last.seq = message.getSeq();
        last.clientSeq = message.getClientSeq();
        last.msgType = message.getMsgType();
        last.readStatus = message.getReadStatus();
        last.outboundStatus = message.getOutboundStatus();
        last.text = message.getText();
        last.unknownTips = message.getUnknownTips() == null ? "" : message.getUnknownTips();
        last.contentBytes = message.getContentBytes() == null ? new byte[0] : message.getContentBytes();
        last.reminder = message.getReminder();
        last.extra = message.getExtra() == null ? new byte[0] : message.getExtra();
        last.forward = message.getForward();
        last.attachmentFilePath = message.getAttachmentFilePath();
        last.mCreateTime = message.getCreateTime();
        last.mReceipt = message.getReceiptRequired();
        last.realFrom = message.getRealFrom();
        last.mTarget = message.getTarget();
        last.targetType = message.getTargetType();
        return last;
    }

    /** Fills the last content of a conversation from its newest stored message. */
    public void fillLastMessage(Conversation conversation) {
        List<ChatMessage> newest = MessageBiz.get(mSubBiz).queryRecent(conversation.getTarget(), conversation.getTargetType(), 1);
        if (newest != null && !newest.isEmpty()) {
            conversation.setLastContent(toLastMessage(newest.get(0)));
        }
    }

    /** Copies the category of the stored conversation onto the one that replaces it. */
    public static void inheritCategory(Conversation source, Conversation target) {
        if (source != null && target != null) {
            target.setCategory(source.getCategory());
        }
    }

    /**
     * A read receipt: the other side (target, target type) read up to readSeq. True when the
     * conversation's read mark moved forward.
     */
    public boolean updateConversationTimestamp(String target, int targetType, long readSeq) {
        Conversation conversation = ConversationBiz.get(mSubBiz).findByTarget(target, targetType);
        if (conversation == null || readSeq <= conversation.getTargetReadSeqId()) {
            return false;
        }
        conversation.setTargetReadSeqId(readSeq);
        return ConversationBiz.get(mSubBiz).bulkInsert(Collections.singletonList(conversation), true);
    }

    public void clearCategoryUnread(int categoryId) {
        ConversationBiz.get(mSubBiz).clearUnreadCount(categoryId);
        refreshCategories(Collections.singleton(categoryId));
    }

    /**
     * Each category other than 0 is shown in category 0 by an aggregate session: its unread count
     * is the sum of the category's unread counts and its last content the newest of the category.
     * Other sub-businesses that aggregate this one are told too.
     */
    public void refreshCategories(Collection<Integer> categories) {
        if (categories == null) {
            return;
        }
        for (Integer category : categories) {
            if (category == null || category == 0) {
                continue;
            }
            Conversation aggregate = ConversationBiz.get(mSubBiz).findByJumpCategory(category);
            if (aggregate != null) {
                aggregate.setUnreadCount(ConversationBiz.get(mSubBiz).sumUnreadByCategory(category));
                List<Conversation> newest = ConversationBiz.get(mSubBiz).queryByCategory(category)
                        .orderDesc(KwaiConversationDao.Properties.UpdatedTime).limit(1).list();
                if (newest != null && !newest.isEmpty()) {
                    aggregate.setLastContent(newest.get(0).getLastContent());
                    aggregate.setUpdatedTime(Math.max(aggregate.getUpdatedTime(), newest.get(0).getUpdatedTime()));
                }
                ConversationBiz.get(mSubBiz).bulkInsert(Collections.singletonList(aggregate), true);
            }
            ConversationSyncer.getInstance(mSubBiz).onCategoryChanged(category);
        }
    }

    /**
     * Another sub-business (subBiz) aggregated into this one: its aggregate session for categoryId
     * shows count.
     */
    public void updateAggregateSession(String subBiz, int categoryId, int count) {
        Conversation aggregate = ConversationBiz.get(mSubBiz).findByJumpCategory(categoryId);
        if (aggregate == null) {
            aggregate = new Conversation(String.valueOf(categoryId), AGGREGATE_TARGET_TYPE, 0);
            aggregate.setJumpCategoryId(categoryId);
            aggregate.setUpdatedTime(System.currentTimeMillis());
        }
        aggregate.setUnreadCount(count);
        ConversationBiz.get(mSubBiz).bulkInsert(Collections.singletonList(aggregate), true);
    }

    /** Session infos synced for whole categories: the aggregate sessions of the categories follow. */
    public void updateConversationsByCategory(Set<Integer> categories, Map<Integer, ConversationInfo> infos) {
        List<Conversation> changed = new ArrayList<>();
        if (infos != null) {
            for (Map.Entry<Integer, ConversationInfo> entry : infos.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                Conversation aggregate = ConversationBiz.get(mSubBiz).findByJumpCategory(entry.getKey());
                if (aggregate != null) {
                    applyInfo(aggregate, entry.getValue());
                    changed.add(aggregate);
                }
            }
        }
        if (!changed.isEmpty()) {
            ConversationBiz.get(mSubBiz).bulkInsert(changed, true);
        }
        refreshCategories(categories);
    }

    /** Messages of the target with the given seqs, fetched from the server. */
    public Observable<List<ChatMessage>> getMessagesByIds(ChatTarget target, List<Long> seqs) {
        return Observable.fromCallable(() -> {
            if (seqs == null || seqs.isEmpty()) {
                return Collections.<ChatMessage>emptyList();
            }
            long min = Collections.min(seqs);
            long max = Collections.max(seqs);
            List<ChatMessage> pulled = MessageClient.get(mSubBiz).pullMessagesRemote(target.getTarget(),
                    target.getTargetType(), min - 1, (int) (max - min + 1));
            List<ChatMessage> result = new ArrayList<>();
            if (pulled != null) {
                Set<Long> wanted = new HashSet<>(seqs);
                for (ChatMessage message : pulled) {
                    if (wanted.contains(message.getSeq())) {
                        result.add(message);
                    }
                }
            }
            return result;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Removes the conversations (all of the category when items is null). True when every removal
     * succeeded.
     */
    public Observable<Boolean> deleteSessions(List<Conversation> items, int category) {
        return Observable.fromCallable(() -> {
            if (items == null) {
                return ConversationBiz.get(mSubBiz).deleteAll(category);
            }
            boolean ok = true;
            for (Conversation item : items) {
                ok &= app.chat.session.util.ResultUtils.isSuccess(MessageClient.get(mSubBiz)
                        .removeConversation(item.getTarget(), item.getTargetType(), category, false));
            }
            return ok;
        }).subscribeOn(Schedulers.io());
    }

    /** Refreshes a conversation's last content from the stored messages and saves it. */
    public Observable<Boolean> syncConversation(Conversation item, boolean notifyChange) {
        return Observable.fromCallable(() -> {
            fillLastMessage(item);
            return ConversationBiz.get(mSubBiz).bulkInsert(Collections.singletonList(item), notifyChange);
        }).subscribeOn(Schedulers.io());
    }

    /** Moves the conversations into the category (0: back out of any category) on the server, then here. */
    public Observable<Boolean> setCategory(List<Conversation> items, int category) {
        return Observable.fromCallable(() -> {
            boolean ok = app.chat.session.util.ResultUtils.isSuccess(category == 0
                    ? MessageClient.get(mSubBiz).unaggregateConversations(items, category)
                    : MessageClient.get(mSubBiz).aggregateConversations(items, category));
            if (ok && items != null && !items.isEmpty()) {
                for (Conversation item : items) {
                    item.setCategory(category);
                }
                ConversationBiz.get(mSubBiz).bulkInsert(items, true);
                refreshCategories(Collections.singleton(category));
            }
            return ok;
        }).subscribeOn(Schedulers.io());
    }

    /** One page of a category's conversations, newest first; offset is the position of the page. */
    public Observable<SessionPage> pullSessions(int category, String offset, int pageSize) {
        return Observable.fromCallable(() -> {
            int start = TextUtils.isEmpty(offset) ? 0 : Integer.parseInt(offset);
            List<Conversation> list = ConversationBiz.get(mSubBiz).queryByCategory(category)
                    .orderDesc(KwaiConversationDao.Properties.UpdatedTime).offset(start).limit(pageSize + 1).list();
            boolean last = list.size() <= pageSize;
            if (!last) {
                list = new ArrayList<>(list.subList(0, pageSize));
            }
            return new SessionPage(list, String.valueOf(start + list.size()), last);
        }).subscribeOn(Schedulers.io());
    }

    public Observable<UnreadSummary> getUnreadSummary(int category) {
        return Observable.fromCallable(() -> new UnreadSummary(ConversationBiz.get(mSubBiz).sumUnreadByCategory(category), category))
                .subscribeOn(Schedulers.io());
    }

    /** A page of conversations and the offset of the next one. */
    public static class SessionPage {
        public final List<Conversation> sessionList;
        public final String offset;
        public final boolean isLastPage;

        public SessionPage(List<Conversation> sessionList, String offset, boolean isLastPage) {
            this.sessionList = sessionList;
            this.offset = offset;
            this.isLastPage = isLastPage;
        }
    }
}

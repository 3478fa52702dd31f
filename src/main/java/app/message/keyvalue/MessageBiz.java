/*
 * Stores, queries, soft-deletes and trims chat messages in the kwai_message table for one sub-biz,
 * with instances obtained from the shared dispatcher through get. Writes go through the greenDAO
 * message DAO from DbManager and, when asked, post an EventParams on the default EventBus carrying
 * the changed messages, the affected target pairs and per-target unread counts; recalls also post
 * a TargetIdParams. Soft deletion and recall rewrite msgType to 100, and queryRecent,
 * queryWithCondition and the first pass of queryPage drop types 100–199, so such rows leave those
 * results. nextId and initBaseId share lastId under the instance lock to hand out increasing local
 * ids.
 */
package app.message.keyvalue;

import android.database.Cursor;
import android.util.Pair;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.msg.KwaiMsgDao;

import androidx.annotation.Nullable;

import app.im.sdk.chat.constants.SignalConstants;
import im.conversation.result.SeqRange;
import imsdk.db.DbManager;
import i.u.h.h.model.EventParams;
import i.u.h.h.model.TargetIdParams;
import app.message.receipt.RecentMessageTracker;
import app.chat.session.util.CollectionUtils;
import app.message.model.ChatMessage;
import app.async.TaskExecutor;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import org.greenrobot.eventbus.EventBus;

public class MessageBiz {

    /**
     * Number of newest rows per target that trimExcessMessages keeps; it is also the OFFSET that
     * picks the cut-off seq.
     */
    public static final int KEEP_PER_TARGET = 30;

    /**
     * Default newest-first order for page queries: local sort seq first, then server seq, then
     * sent time as tie-breakers.
     */
    public static final Property[] SORT_PROPERTIES = new Property[] {
            KwaiMsgDao.Properties.LocalSortSeq,
            KwaiMsgDao.Properties.Seq,
            KwaiMsgDao.Properties.SentTime
    };

    /**
     * Order used by queryPage's split and fallback queries: seq, with the row id as tie-breaker.
     */
    public static final Property[] SEQ_ID_PROPERTIES = new Property[] {KwaiMsgDao.Properties.Seq,
            KwaiMsgDao.Properties.Id};

    /**
     * Scale and bound for ids: a time-based id is millis times this plus a random value below it,
     * and nextId adds a random step below it.
     */
    public static final int RANDOM_ID_BOUND = 10000;
    /**
     * Row count across the whole table above which trimCapacityAsync trims.
     */
    public static final long CLEAR_THRESHOLD = 100000L;
    public static final String TAG = "KwaiMsgBiz";
    /**
     * Shared dispatcher that get(subBiz) delegates to for instances.
     */
    public static final BizDispatcher<MessageBiz> mDispatcher = new MessageBizDispatcher();

    public final String mSubBiz;
    /**
     * Last id returned by nextId; zero or negative means it has not been seeded from initBaseId
     * yet.
     */
    public long lastId;

    public MessageBiz(String subBiz) {
        mSubBiz = subBiz;
    }

    /**
     * Returns the instance the dispatcher gives for a null sub-biz.
     */
    public static MessageBiz get() {
        return get(null);
    }

    /**
     * Deletes the older rows of each target that the query reports with more than KEEP_PER_TARGET
     * rows; any failure is logged and the cursor is still closed.
     */
    private void trimExcessMessages() {
        Cursor cursor = null;
        try {
            // The query returns each target that holds more than KEEP_PER_TARGET rows, together
            // with the seq of its newest row beyond the KEEP_PER_TARGET newest ones.
            cursor = DbManager.get(mSubBiz).rawQuery(
                    // group by target count>30
                    "select target,targetType, (select m.seq from kwai_message m where m.target=g.target"
                            + " and m.targetType=g.targetType order by m.seq desc limit 1 offset "
                            + KEEP_PER_TARGET + ") as maxSeq from (select target,targetType ,count(*) as msgCount from  "
                            + "kwai_message" + "  group by target ) g where  msgCount>"
                            + KEEP_PER_TARGET + ";",
                    null);
            // Example: a target holding seqs 1 to 40 yields maxSeq 10 (the 31st newest), so
            // deleting seq <= 10 leaves seqs 11 to 40.
            if (cursor != null && cursor.moveToFirst()) {
                deleteThrough(cursor.getString(0), cursor.getInt(1), cursor.getLong(2));
                do {
                    deleteThrough(cursor.getString(0), cursor.getInt(1), cursor.getLong(2));
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            MyLog.e(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Counts rows of the whole message table, not of one target.
     */
    private long countMessages() {
        return DbManager.get(mSubBiz).getMsgDao().count();
    }

    /**
     * Builds and posts one EventParams for a batch; callers here pass 1 after inserts, 2 after
     * updates and 3 after deletes. Every message marks its (targetType, target) pair as changed,
     * even when it adds nothing to the count map.
     */
    private void notifyChange(List<ChatMessage> messageList, int operationCode) {

        // Presizes the map to 1.5 times the batch, e.g. capacity 15 for 10 messages.
        int estimatedSize = (int) (messageList.size() * 1.5);
        HashSet<Pair<Integer, String>> changedTargets = new HashSet<>();
        HashMap<Pair<Integer, String>, Integer> countedTargets = new HashMap<>(estimatedSize);

        for (ChatMessage message : messageList) {

            Pair<Integer, String> targetSet = new Pair<>(message.getTargetType(), message.getTarget());
            changedTargets.add(targetSet);

            // For inserts, each message passing SignalConstants.isCode1 on both readStatus and
            // impactUnread adds 1 to its target's count; two such messages in one chat give that
            // pair 2.
            if (operationCode == 1) {

                if (SignalConstants.isCode1(message.getReadStatus()) && SignalConstants.isCode1(message.getImpactUnread())) {
                    Integer count = countedTargets.get(targetSet);
                    if (count != null) {
                        countedTargets.put(targetSet, count + 1);
                    } else {
                        countedTargets.put(targetSet, 1);
                    }
                }

            } else if (operationCode == 2) {

                // For updates, the message's impactUnread value itself is summed per target when
                // isCode1 holds on readStatus, so one message can add more than one.
                if (SignalConstants.isCode1(message.getReadStatus())) {

                    Integer count = countedTargets.get(targetSet);
                    if (count != null) {
                        countedTargets.put(targetSet, count + message.getImpactUnread());
                    } else {
                        countedTargets.put(targetSet, message.getImpactUnread());
                    }

                }

            }

        }

        EventParams event = new EventParams(operationCode);
        event.setMessageList(messageList);
        event.setPairSet(changedTargets);
        event.setPairCountMap(countedTargets);
        event.setSubBiz(mSubBiz);
        EventBus.getDefault().post(event);
    }


    /**
     * Matches msgType below 100 or above 199, so types 100–199, including rows that markDeleted
     * and the recall methods set to 100, are left out.
     */
    private WhereCondition excludeSpecialTypes(QueryBuilder<ChatMessage> qb) {
        return qb.or(KwaiMsgDao.Properties.MsgType.lt(100), KwaiMsgDao.Properties.MsgType.gt(199));
    }

    /**
     * Deletes each row of one target whose seq is at most maxSeq, without detaching cached
     * entities; errors are logged and swallowed so the trimming loop goes on.
     */
    private void deleteThrough(String target, int targetType, long maxSeq) {
        try {
            queryTarget(target, targetType)
                    .where(KwaiMsgDao.Properties.Seq.le(maxSeq))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            MyLog.log(16, TAG, "fail on clear action", e);
        }
    }

    /**
     * Soft-deletes messages of a batch that repeat a seq, then rows already stored with the same
     * sender and clientSeq; the stored lookup uses the first message's target for the whole batch,
     * and types 100–199 are skipped.
     */
    private void removeDuplicates(List<ChatMessage> messageList) {
        if (CollectionUtils.isEmpty(messageList)) {
            return;
        }
        removeDuplicateSeqs(messageList);
        long ts = System.currentTimeMillis();
        QueryBuilder<ChatMessage> qb = queryTarget(messageList.get(0).getTarget(),
                messageList.get(0).getTargetType());
        for (ChatMessage message : messageList) {
            if (SignalConstants.isInRange100To199(message.getMsgType())) {
                continue;
            }
            List<ChatMessage> duplicateMessages = qb
                    .where(KwaiMsgDao.Properties.Sender.eq(message.getSender()),
                            KwaiMsgDao.Properties.ClientSeq.eq(message.getClientSeq()))
                    .limit(1)
                    .list();

            // Stored duplicates are not removed: they are rewritten through markDeleted and saved,
            // so they drop out of excludeSpecialTypes queries.
            if (!CollectionUtils.isEmpty(duplicateMessages)) {

                for (ChatMessage duplicateMessage : duplicateMessages) {
                    markDeleted(duplicateMessage);
                    DbManager.get(mSubBiz).getMsgDao().update(duplicateMessage);
                }
            }
        }
        new StringBuilder().append("on dumplicated check:")
                .append(System.currentTimeMillis() - ts).append("ms").toString();
    }

    /**
     * Sorts a copy of the list by seq, largest first, and marks each later message with an already
     * seen seq via markDeleted; the list order is kept, but the marked objects are the ones it
     * holds. Seqs 5, 7, 5 leave one 5 unmarked and mark the other.
     */
    private void removeDuplicateSeqs(List<ChatMessage> messageList) {

        Set<Long> seenSeq = new HashSet<>();
        List<ChatMessage> sortResult = Observable.fromIterable(messageList)
                .toSortedList(new java.util.Comparator<ChatMessage>() {
                    @Override
                    public int compare(ChatMessage messageBase, ChatMessage t1) {
                        return (int) (t1.getSeq() - messageBase.getSeq());
                    }
                }).blockingGet();

        for (ChatMessage message : sortResult) {

            if (seenSeq.contains(message.getSeq())) {
                markDeleted(message);
            } else {
                seenSeq.add(message.getSeq());
            }
        }
    }

    public QueryBuilder<ChatMessage> queryTarget(String target, int targetType) {
        return DbManager.get(mSubBiz).getMsgDao().queryBuilder()
                .where(KwaiMsgDao.Properties.Target.eq(target),
                        KwaiMsgDao.Properties.TargetType.eq(targetType));
    }

    public long insertAndNotify(ChatMessage message) {
        return insertMessage(message, true);
    }

    /**
     * Changes the object only, the caller must save it: msgType becomes 100 and clientSeq is
     * negated (42 becomes -42), so lookups by the original clientSeq no longer match it.
     */
    public void markDeleted(ChatMessage message) {
        message.setMsgType(100);
        message.setClientSeq(-message.getClientSeq());
    }

    public boolean updateAndNotify(ChatMessage message) {
        return updateMessage(message, true);
    }

    /**
     * Sets readStatus 0 on messages of a target up to maxSeq; returns false only when an exception
     * was logged.
     */
    public boolean markRead(String target, int targetType, long maxSeq, boolean notifyNow) {
        try {

            // With notifyNow, only rows still at readStatus 1 are loaded and updated in one
            // transaction, and the update event lists exactly those.
            if (notifyNow) {

                List<ChatMessage> updates = queryTarget(target, targetType) // List all messages from
                        // target.
                                .where(KwaiMsgDao.Properties.Seq.le(maxSeq), // That are before
                                        // marked seq
                                        KwaiMsgDao.Properties.ReadStatus.eq(1)) // AND NOT READ YET
                                .list();

                for (ChatMessage msg : updates) {
                    msg.setSubBiz(mSubBiz);
                    msg.setReadStatus(0);
                }

                DbManager.get(mSubBiz).getMsgDao().updateInTx(updates);
                notifyChange(updates, 2);

            } else {
                // Without notifyNow, one SQL UPDATE sets readStatus 0 on all rows with seq <=
                // maxSeq, whatever their state, and posts no event.
                Map<String, String> contentValues = new HashMap<>();
                contentValues.put("readStatus",
                        String.valueOf(0));
                String where = new StringBuilder()
                        .append("targetType")
                        .append("=?")
                        .append(" AND ")
                        .append("target")
                        .append("=?")
                        .append(" AND ")
                        .append("seq")
                        .append("<=?")
                        .toString();
                String[] whereArgs = new String[] {
                        String.valueOf(targetType), target, String.valueOf(maxSeq)
                };

                DbManager.get(mSubBiz).updateRows("kwai_message", contentValues, where,
                        whereArgs);

            }
            return true;
        } catch (Exception e) {
            MyLog.e(TAG, e);
            return false;
        }
    }

    /**
     * Writes with insertOrReplace, so a row with the same key is overwritten; returns the id the
     * message holds after the write, or -1 when the write throws.
     */
    public long insertMessage(ChatMessage message, boolean notifyNow) {
        try {
            message.setSubBiz(mSubBiz);
            DbManager.get(mSubBiz).getMsgDao().insertOrReplace(message);
            if (notifyNow) {
                notifyChange(Collections.singletonList(message), 1);
            }
            return message.getId();
        } catch (Exception e) {
            MyLog.e(TAG, e);
        }
        return -1L;
    }

    /**
     * Returns the first row of the target with this clientSeq, or null when none.
     */
    @Nullable
    public ChatMessage getByClientSeq(String target, int targetType, long clientSeq) {
        List<ChatMessage> list = queryTarget(target, targetType)
                .where(KwaiMsgDao.Properties.ClientSeq.eq(clientSeq))
                .orderDesc(KwaiMsgDao.Properties.ClientSeq)
                .limit(1)
                .list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Writes the batch in one transaction; messages are stored as given and their sub-biz is not
     * set here. Failures are logged, not thrown, and then no event is posted.
     */
    public void insertMessages(List<ChatMessage> listChatMessage, boolean notifyNow) {
        try {
            DbManager.get(mSubBiz).getMsgDao().insertOrReplaceInTx(listChatMessage);
            if (notifyNow) {
                notifyChange(listChatMessage, 1);
            }
        } catch (Exception e) {
            MyLog.e(TAG, e);
        }
    }

    /**
     * Same as insertMessages but lets the exception reach the caller.
     */
    public void insertMessagesThrowing(List<ChatMessage> listChatMessage, boolean notifyNow)
            throws Exception {
        DbManager.get(mSubBiz).getMsgDao().insertOrReplaceInTx(listChatMessage);
        if (notifyNow) {
            notifyChange(listChatMessage, 1);
        }
    }

    public void insertMessagesAndNotify(List<ChatMessage> listChatMessage) {
        insertMessages(listChatMessage, true);
    }

    /**
     * Checks that a list ordered by seq from largest to smallest has no gaps: each neighbour pair
     * must differ by 0 or 1, or the earlier message's placeholder minSeq must sit 0 or 1 above the
     * next seq. 10, 9, 9, 8 gives true; 10, 8 gives false unless message 10 has a placeholder with
     * minSeq 9 or 8. Null or empty gives false, one element true.
     */
    public boolean isSeqContinuous(List<ChatMessage> chatList) {
        if (chatList == null || chatList.size() == 0) {
            return false;
        }

        if (chatList.size() == 1) {
            return true;
        }
        boolean isSeqContinuous = true;
        for (int i = 0; i < chatList.size() - 1; i++) {
            if (chatList.get(i).getSeq() - chatList.get(i + 1).getSeq() == 1
                    || chatList.get(i).getSeq() - chatList.get(i + 1).getSeq() == 0
                    || (chatList.get(i).getPlaceHolder() != null
                    && (chatList.get(i).getPlaceHolder().getMinSeq()
                    - chatList.get(i + 1).getSeq() == 1
                    || chatList.get(i).getPlaceHolder().getMinSeq()
                    - chatList.get(i + 1).getSeq() == 0))) {

            } else {
                isSeqContinuous = false;
            }
        }
        return isSeqContinuous;
    }

    /**
     * Newest visible messages of a target, at most limit, ordered by SORT_PROPERTIES descending.
     */
    public List<ChatMessage> queryRecent(String target, int targetType, int limit) {
        QueryBuilder<ChatMessage> qb = queryTarget(target, targetType);
        return qb
                .where(excludeSpecialTypes(qb)) // Don't allow special messages in
                        .orderDesc(SORT_PROPERTIES)
                        .limit(limit)
                        .list();
    }

    /**
     * Runs on TaskExecutor so the count and the trim stay off the caller's thread; nothing is
     * trimmed until the table holds more than CLEAR_THRESHOLD rows.
     */
    public void trimCapacityAsync() {
        TaskExecutor.submit(() -> {
            try {
                if (countMessages() > CLEAR_THRESHOLD) {
                    trimExcessMessages();
                }
            } catch (Throwable e) {
                MyLog.e(TAG, "clearMessageCapacityAsyc error:" + e);
            }
        });
    }

    public static MessageBiz get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    /**
     * Current millis times RANDOM_ID_BOUND plus a random value in [0, RANDOM_ID_BOUND), so ids
     * from different milliseconds never overlap.
     */
    public synchronized long generateTimeBasedId() {
        SecureRandom r = new SecureRandom(new byte[128]);
        return System.currentTimeMillis() * RANDOM_ID_BOUND + r.nextInt(RANDOM_ID_BOUND);
    }

    /**
     * Returns a new local id: the larger of the last id plus a random step
     * and a time-based id.
     */
    public synchronized long nextId() {
        // Each call returns more than the previous one from this instance: randomId is at least
        // lastId + 1, the max never goes lower, and the result becomes the new lastId. The first
        // call seeds lastId from initBaseId.
        SecureRandom r = new SecureRandom(new byte[128]);
        if (lastId <= 0) {
            lastId = initBaseId();
        }
        lastId = lastId + 1;
        long randomId = lastId + r.nextInt(RANDOM_ID_BOUND);
        long timeBasedId = generateTimeBasedId();
        // Example: lastId 500 and a random step of 20 give randomId 521; if the time-based id is
        // larger, it wins and later calls continue above it.
        long id = Math.max(randomId, timeBasedId);
        lastId = id;
        MyLog.v(TAG + ", getNewId=  " + id);
        return id;
    }

    /**
     * Seeds ids from the largest stored _id or the current millis; errors of any kind are logged
     * and the cursor is closed.
     */
    public synchronized long initBaseId() {
        long systemTime = System.currentTimeMillis();
        Cursor cursor = null;
        long baseId = 0;
        try {
            cursor = DbManager.get(mSubBiz)
                    .rawQuery("SELECT max(_id) FROM " + "kwai_message", null);
            if (cursor != null && cursor.moveToFirst()) {
                baseId = cursor.getLong(0);
            }
        } catch (Error e) {
            MyLog.e(TAG, e);
        } catch (Exception e) {
            MyLog.e(TAG, e);
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ignore) {
            }
        }
        // A stored id above the current millis, such as one from generateTimeBasedId, is continued
        // with +1; otherwise the current millis is used, including when the query failed and
        // baseId stayed 0.
        if (baseId > systemTime) {
            baseId += 1;
        } else {
            baseId = systemTime;
        }
        MyLog.v(TAG + ", the sBaseId is initialized to be " + baseId);
        return baseId;
    }

    /**
     * Updates by key through the DAO; logs and returns false instead of throwing.
     */
    public boolean updateMessage(ChatMessage message, boolean notifyNow) {
        try {
            message.setSubBiz(mSubBiz);
            DbManager.get(mSubBiz).getMsgDao().update(message);

            if (notifyNow) {
                notifyChange(Collections.singletonList(message), 2);
            }

            return true;
        } catch (Exception e) {
            MyLog.e(TAG, e);
            return false;
        }
    }

    /**
     * condition is a raw SQL fragment added to the WHERE clause as is, so it must be valid for
     * this table; results are visible rows with seq <= maxSeq, newest first, at most limit.
     */
    public List<ChatMessage> queryWithCondition(String target, int targetType, String condition,
            long maxSeq, int limit) {
        QueryBuilder<ChatMessage> qb = queryTarget(target, targetType);
        return qb
                .where(new WhereCondition.StringCondition(condition))
                .where(excludeSpecialTypes(qb))
                .where(KwaiMsgDao.Properties.Seq.le(maxSeq))
                .orderDesc(SORT_PROPERTIES)
                .limit(limit)
                .list();
    }

    /**
     * Marks the target's rows whose clientSeq is in the list as recalled: msgType 100 and a
     * placeholder covering just their own seq.
     */
    public boolean recallMessages(
            String target,
            int targetType,
            List<Long> messageSeqIds,
            boolean notifyNow) {

        List<ChatMessage> updateMessageList = queryTarget(target, targetType)
                .where(KwaiMsgDao.Properties.ClientSeq.in(messageSeqIds))
                .orderDesc(SORT_PROPERTIES)
                .list();

        if (!updateMessageList.isEmpty()) {

            for (ChatMessage message : updateMessageList) {
                message.setMsgType(100);
                message.setPlaceHolder(new SeqRange(message.getSeq(), message.getSeq()));
            }
        }
        // The update and the TargetIdParams post run even when no row matched; true means no
        // exception.
        try {
            DbManager.get(mSubBiz).getMsgDao().updateInTx(updateMessageList);

            if (notifyNow) {
                notifyChange(updateMessageList, 2);
            }

            EventBus.getDefault().post(
                    new TargetIdParams(target, targetType).setSubBiz(mSubBiz));

            return true;
        } catch (Exception e) {
            MyLog.e(TAG, e);
        }
        return false;
    }

    /**
     * All rows of the target whose clientSeq is in the list, largest clientSeq first.
     */
    public List<ChatMessage> getByClientSeqs(String target, int targetType,
            List<Long> clientSeqs) {
        return queryTarget(target, targetType)
                .where(KwaiMsgDao.Properties.ClientSeq.in(clientSeqs))
                .orderDesc(KwaiMsgDao.Properties.ClientSeq)
                .list();
    }

    public List<ChatMessage> queryByMsgTypes(String target, int targetType, List<Integer> types,
            int limit, Property[] sortProperties, boolean orderDesc) {

        return queryByMsgTypesBefore(target, targetType, -1, types, limit, sortProperties,
                orderDesc);
    }

    /**
     * A negative ceilSeq means no seq bound; otherwise the bound follows the order, descending
     * keeping seq <= ceilSeq and ascending seq >= ceilSeq. excludeSpecialTypes is not applied, so
     * types 100–199 can be requested.
     */
    public List<ChatMessage> queryByMsgTypesBefore(String target, int targetType, long ceilSeq,
            List<Integer> types, int limit, Property[] sortProperties, boolean orderDesc) {

        QueryBuilder<ChatMessage> qb = queryTarget(target, targetType)
                .where(KwaiMsgDao.Properties.MsgType.in(types));

        if (ceilSeq >= 0) {
            qb.where(orderDesc ? KwaiMsgDao.Properties.Seq.le(ceilSeq) :
                    KwaiMsgDao.Properties.Seq.ge(ceilSeq));
        }

        if (orderDesc) {
            qb.orderDesc(sortProperties);
        } else {
            qb.orderAsc(sortProperties);
        }

        return qb.limit(limit).list();
    }

    /**
     * Loads one page of a target from startSeq: loadMore walks to smaller seqs in descending
     * order, otherwise to larger seqs in ascending order. A first page of visible messages is
     * checked; if it starts at startSeq, is full and has no seq gaps it is returned, otherwise the
     * range it spans is reloaded with special types included.
     */
    public List<ChatMessage> queryPage(
            String targetId,
            int targetType,
            long startSeq,
            int limit,
            boolean loadMore,
            Property... orderBy) {
        QueryBuilder<ChatMessage> dsl = queryTarget(targetId, targetType);
        dsl.where(excludeSpecialTypes(dsl));
        // With loadMore and a positive startSeq the bound is seq <= startSeq; in every other case
        // seq >= startSeq.
        applySeqBound(dsl, startSeq, loadMore);
        List<ChatMessage> result = (loadMore
                ? dsl.orderDesc(orderBy)
                : dsl.orderAsc(orderBy)
        ).limit(limit).list();

        // When no visible message qualifies, the same seq bound is applied without the type filter
        // and without ordering, at most limit rows.
        if (result.isEmpty()) {
            QueryBuilder<ChatMessage> dslFallback = queryTarget(targetId, targetType);
            applySeqBound(dslFallback, startSeq, loadMore);
            return dslFallback.limit(limit).list();
        }

        // Check whether the page starts at startSeq and has no gaps;
        // if so, no need to split.
        boolean isContinuous = loadMore
                // If loading history, the start point is the biggest seq.
                ?
                (result.get(0).getSeq() == startSeq || result.get(0).getSeq() + 1 == startSeq) :
                // If not, the start point is the smallest seq.
                result.get(0).getSeq() == startSeq || result.get(0).getSeq() - 1 == startSeq;

        if (isContinuous && (result.size() >= limit && isSeqContinuous(result))) {
            return result;
        }
        // Example: loadMore, startSeq 50, limit 3, first page 50, 47, 46 with 48 and 49 of types
        // 100–199. It starts at 50 and is full, but 50 to 47 is a gap, so the split query covers
        // seq 46 to 50 inclusive.
        QueryBuilder<ChatMessage> dslSplit = queryTarget(targetId, targetType);

        // If not continuous, then query all messages between two points.
        if (startSeq > 0) { // If this page specifies a start position
            if (loadMore) {
                dslSplit.where(KwaiMsgDao.Properties.Seq.between(result.get(result.size() - 1).getSeq(), startSeq));
            } else {
                dslSplit.where(KwaiMsgDao.Properties.Seq.between(startSeq, result.get(result.size() - 1).getSeq()));
            }
        } else { // Load from newest
            if (loadMore) {
                dslSplit.where(KwaiMsgDao.Properties.Seq.between(result.get(result.size() - 1).getSeq(), Long.MAX_VALUE));
            } else {
                dslSplit.where(KwaiMsgDao.Properties.Seq.between(result.get(0).getSeq(), result.get(result.size() - 1).getSeq()));
            }
        }

        // orderDesc and orderAsc set the order on dslSplit itself, so the list below keeps it;
        // when the range holds at least limit rows, all are returned, even beyond limit, as the
        // five rows 50 down to 46 in the example above.
        if ((loadMore
                ? dslSplit.orderDesc(SEQ_ID_PROPERTIES)
                : dslSplit.orderAsc(SEQ_ID_PROPERTIES)
        ).count() >= limit) { // If enough messages fill up the first page.
            return dslSplit.list();
        } else {
            // Not enough, then load a page from the start point.
            QueryBuilder<ChatMessage> dslAll = queryTarget(targetId, targetType);
            // With too few rows, a plain page is loaded: for loadMore seq <= startSeq, with no
            // upper bound when startSeq is not positive; otherwise seq >= startSeq, or from the
            // first page's first seq without a positive startSeq.
            dslAll.where(loadMore
                    ? KwaiMsgDao.Properties.Seq.le(startSeq > 0 ? startSeq : Long.MAX_VALUE)
                    : KwaiMsgDao.Properties.Seq.ge(startSeq > 0 ? startSeq : result.get(0).getSeq()));

            return (loadMore
                    ? dslAll.orderDesc(SEQ_ID_PROPERTIES)
                    : dslAll.orderAsc(SEQ_ID_PROPERTIES)
            ).limit(limit).list();
        }
    }

    /**
     * Rows of the target with lower <= seq <= upper, largest seq first.
     */
    public List<ChatMessage> queryBetweenSeq(String target, int targetType, long lower, long upper) {
        return queryTarget(target, targetType)
                .where(KwaiMsgDao.Properties.Seq.between(lower, upper))
                .orderDesc(KwaiMsgDao.Properties.Seq)
                .build().list();
    }

    /**
     * Only the descending direction with a positive seq gets an upper bound; every other case
     * applies seq >= seq, which for 0 keeps all non-negative seqs.
     */
    private QueryBuilder<ChatMessage> applySeqBound(QueryBuilder<ChatMessage> dsl, long seq, boolean desc) {
        return desc && seq > 0
                ? dsl.where(KwaiMsgDao.Properties.Seq.le(seq))
                : dsl.where(KwaiMsgDao.Properties.Seq.ge(seq));
    }

    /**
     * Rows of the target whose given property is in values; an exception yields an empty list.
     */
    public List<ChatMessage> queryByIn(String target, int targetType, Collection<Long> values, Property property) {
        try{
            return queryTarget(target, targetType)
                    .where(property.in(values))
                    .build()
                    .list();
        }catch (Exception e){
            MyLog.e(e);
            return Collections.emptyList();
        }
    }

    /**
     * Updates the newest row with this clientSeq and outboundStatus 2 to outboundStatus 1 with the
     * given seq, sentTime, priority and categoryId; null or empty contentBytes and accountType 0
     * leave the stored values. Returns false when no row matches or the update throws.
     */
    public boolean updateSentMessage(String target, int targetType, long clientSeq, long seq, long sentTime,
            int accountType, int priority, int categoryId, byte[] contentBytes) {
        List<ChatMessage> temp = queryTarget(target, targetType)
                                    .where(KwaiMsgDao.Properties.ClientSeq.eq(clientSeq), KwaiMsgDao.Properties.OutboundStatus.eq(2))
                                    .orderDesc(SORT_PROPERTIES)
                                    .limit(1)
                                    .list();
        if (!temp.isEmpty()) {
            ChatMessage message = temp.get(0);
            message.setOutboundStatus(1);
            message.setSeq(seq);
            message.setSentTime(sentTime);
            message.setPriority(priority);
            message.setCategoryId(categoryId);
            if(contentBytes != null && contentBytes.length != 0){
                message.setContentBytes(contentBytes);
            }
            if(accountType != 0){
                message.setAccountType(accountType);
            }

            try {
                DbManager.get(mSubBiz).getMsgDao().update(message);
                notifyChange(Collections.singletonList(message), 2);
                return true;
            } catch (Exception e) {
                MyLog.e(TAG, e);
            }
        }
        return false;
    }

    /**
     * With notif, rows are loaded, optionally filtered, deleted in one transaction and sent in a
     * delete event (code 3); without it one bulk delete runs and no event is posted. Exceptions
     * are not caught, so true only means the call completed.
     */
    public synchronized boolean deleteMessages(String target, int targetType, boolean skipPreDelete, boolean notif) {
        if(notif){
            List<ChatMessage> deleteList = queryTarget(target, targetType).list();
            // skipPreDelete keeps rows whose clientSeq RecentMessageTracker holds a timestamp for;
            // they are neither deleted nor reported.
            if (skipPreDelete) {
                removeIf(deleteList, e -> RecentMessageTracker.getInstance().hasTimestamp(e.getClientSeq()));
            }
            DbManager.get(mSubBiz).getMsgDao().deleteInTx(deleteList);
            notifyChange(deleteList, 3);
        }else{
            queryTarget(target, targetType)
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        }
        return true;
    }
    
    /**
     * Collects matches first and removes them afterwards, so the list is not changed while being
     * iterated. Null elements and elements whose predicate throws are kept; removal goes through
     * removeAll, so elements equal to a match go too.
     */
    private synchronized <T> void removeIf(List<T> list, Predicate<T> p){
        if(CollectionUtils.isEmpty(list)){
            return;
        }
        
        List<T> rems = new ArrayList<>();
        for(T e : list){
            try{
                if(e != null && p.test(e)){
                    rems.add(e);
                }
            }catch (Exception ex){
                MyLog.e(ex);
            }
        }

        list.removeAll(rems);
    }

    /**
     * Marks the newest row with this clientSeq as recalled: msgType 100 and a placeholder over the
     * given seq, not the row's own. Returns false when no row matches or the update throws;
     * TargetIdParams is posted on success whether or not notif is set.
     */
    public boolean markRecalled(
            String target, int targetType,
            long clientSeq, long seq, boolean notif) {

        List<ChatMessage> temp = queryTarget(target, targetType)
                .where(KwaiMsgDao.Properties.ClientSeq.eq(clientSeq))
                .orderDesc(SORT_PROPERTIES)
                .limit(1)
                .list();

        if (!temp.isEmpty()) {
            ChatMessage message = temp.get(0);
            message.setMsgType(100);
            message.setPlaceHolder(new SeqRange(seq, seq));

            try {
                DbManager.get(mSubBiz).getMsgDao().update(message);

                if (notif) {
                    notifyChange(temp, 2);
                }

                EventBus.getDefault().post(
                        new TargetIdParams(target, targetType).setSubBiz(mSubBiz));

                return true;
            } catch (Exception e) {
                MyLog.e(TAG, e);
            }
        }
        return false;
    }

    /**
     * At most one row of the target matching seq, clientSeq and sender; an empty list on failure.
     */
    public List<ChatMessage> queryBySeqAndSender(long seq, long clientSeq, String target,
            int targetType, String sender) {
        try {
            return queryTarget(target, targetType)
                    .where(
                            KwaiMsgDao.Properties.Seq.eq(seq),
                            KwaiMsgDao.Properties.ClientSeq.eq(clientSeq),
                            KwaiMsgDao.Properties.Sender.eq(sender)
                    )
                    .limit(1)
                    .build()
                    .list();
        }catch (Exception e){
            MyLog.e(TAG, e);
        }
        return Collections.emptyList();
    }
}

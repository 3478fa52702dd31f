/*
 * Reads and writes conversation rows for one sub-business through a greenDAO DAO that is resolved
 * from DbManager on every call, and announces writes on the default EventBus. Instances come from
 * a static dispatcher keyed by sub-business, and mSubBiz picks the database and is stamped onto
 * saved rows and posted events. Queries filter by category first, then by priority and
 * updatedTime, so callers can page newest first. queryConversations and queryPagedByPriority can
 * grow a page past its limit when an unread row or a run of equal timestamps would otherwise be
 * cut off. Writes on loaded rows post a TableChangeData through notifyChange, while category-wide
 * deletes post CategoryParams because the deleted rows are never loaded.
 */
package app.message.keyvalue;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.StringUtils;
import com.kwai.chat.sdk.client.MessageException;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.KwaiConversationDao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.sync.ChatTarget;
import app.chat.sync.Conversation;
import imsdk.db.DbManager;
import i.u.h.h.model.CategoryParams;
import i.u.h.h.model.ItemListParams;
import i.u.h.h.model.SubBizParams;
import i.u.h.h.model.TableChangeData;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.ListUtils;
import app.im.util.ConversationPrinter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import org.greenrobot.eventbus.EventBus;

public class ConversationBiz {

    public static final boolean ENABLED = true;

    public static final String TAG = "KwaiConversationBiz";

    /**
     * Page size the query methods use whenever the caller passes a limit of zero or less.
     */
    public static final int DEFAULT_LIMIT = 10;

    /**
     * Priority filter modes for queryConversations: exact match, or at or above the pivot. Any
     * other value applies no priority filter and no ordering.
     */
    public static final int MODE_EQUAL = 0;
    public static final int MODE_GREATER_EQUAL = 1;

    /**
     * Shared by all callers. get(subBiz) asks it for the instance bound to a sub-business key.
     */
    public final static BizDispatcher<ConversationBiz> mDispatcher = new KeyValueDispatcher();

    /**
     * Sub-business key. It chooses the database in getDao and is copied onto saved conversations
     * and posted events.
     */
    public final String mSubBiz;

    public ConversationBiz(String subBiz) {
        mSubBiz = subBiz;
    }

    /**
     * Matches rows on both target id and target type. Callers either list the result or turn it
     * into a delete.
     */
    private QueryBuilder<Conversation> queryByTarget(String targetId, int targetType) {
        return getDao().queryBuilder()
                .where(KwaiConversationDao.Properties.Target.eq(targetId),
                        KwaiConversationDao.Properties.TargetType.eq(targetType));
    }

    public static ConversationBiz get() {
        return get(null);
    }

    public static ConversationBiz get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    /**
     * Resolved on every call, so the DAO always belongs to the database for mSubBiz.
     */
    private KwaiConversationDao getDao() {
        return DbManager.get(mSubBiz).getConversationDao();
    }

    /**
     * 清除某个会话的最后一条消息
     */
    public void clearLastMsg(String targetId, int targetType) {
        try {
            // Only an existing row is changed. A missing conversation is ignored and no event is
            // posted.
            Conversation conversation = findByTarget(targetId, targetType);
            if (conversation != null) {
                conversation.setLastContent(null);

                getDao().update(conversation);
                notifyChange(Collections.singletonList(conversation), 2);
            }
        } catch (Exception e) {
            MyLog.log(16, TAG, "cleanConversationLastMsg", e);
        }
    }

    /**
     * 删除某条会话
     */
    public boolean deleteByTarget(String targetId, int targetType) {
        try {
            QueryBuilder<Conversation> queryBuilder = queryByTarget(targetId, targetType);
            // Deletes directly in SQL without detaching matching entities from the DAO's identity
            // scope.
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
            // The deleted row is never loaded, so the event carries a new Conversation built only
            // from the type and id.
            notifyChange(Collections.singletonList(new Conversation(targetType, targetId)), 3);
            // True means the statement ran, even when no row matched.
            return true;
        } catch (Exception e) {
            MyLog.e(TAG, e);
        }
        return false;
    }

    /**
     * 获取单个会话
     */
    @Nullable
    public Conversation findByTarget(String targetId, int targetType) {
        // Returns the first match or null. Unlike most methods here, a failure is logged and then
        // rethrown.
        try {
            QueryBuilder<Conversation> queryBuilder = queryByTarget(targetId, targetType);
            List<Conversation> items = queryBuilder.build().list();
            if (!CollectionUtils.isEmpty(items)) {
                return items.get(0);
            }
        } catch (Exception e) {
            MyLog.e(TAG, e);
            throw e;
        }

        return null;
    }

    /**
     * 根据不同的会话类别查询会话的数据
     */
    public QueryBuilder<Conversation> queryByCategory(int category) {
        // Base builder for most queries here. Further where() calls are ANDed onto this category
        // filter.
        return getDao().queryBuilder()
                .where(KwaiConversationDao.Properties.Category.eq(category));
    }

    /**
     * 根据jumpCategory查找会话
     */
    public final Conversation findByJumpCategory(int jumpCategory) {
        try {
            // Searches only rows with target type 6 and reads at most one row.
            List<Conversation> items = getDao().queryBuilder().where(KwaiConversationDao.Properties.TargetType.eq(6), KwaiConversationDao.Properties.JumpCategory.eq(jumpCategory)).limit(1).list();
            if (!CollectionUtils.isEmpty(items)) {
                // The row comes straight from the database, so mSubBiz is stamped onto it before
                // it is returned.
                items.get(0).setSubBiz(mSubBiz);
                return items.get(0);
            }
        } catch (Exception e) {
            MyLog.e(TAG, e);
        }
        return null;
    }

    /**
     * 清除未读数
     *
     * @param category -1表示所有
     */
    public final void clearUnreadCount(int category) {
        try {
            // A category of -1 skips the category filter and clears every conversation.
            QueryBuilder<Conversation> builder = (category == -1) ? getDao().queryBuilder() : queryByCategory(category);
            // Only rows that still have unread counts are loaded, so untouched rows get no update
            // and no event.
            List<Conversation> conversations = builder.where(KwaiConversationDao.Properties.UnreadCount.notEq(0)).list();
            for (Conversation conversation : conversations) {
                conversation.setUnreadCount(0);
                conversation.setReminders(Collections.emptyList());
            }

            // All cleared rows are written in one transaction before either event is posted. An
            // empty list still posts both events.
            getDao().updateInTx(conversations);

            postBatchChange(conversations);
            notifyChange(conversations, 2);
        } catch (Throwable e) {
            MyLog.e(e);
        }
    }

    /**
     * Posts the whole batch as an ItemListParams tagged with this sub-business. clearUnreadCount
     * sends it next to the TableChangeData from notifyChange.
     */
    private void postBatchChange(List<Conversation> items) {
        SubBizParams params = new ItemListParams(items);
        params.setSubBiz(mSubBiz);
        EventBus.getDefault().post(params);
    }

    /**
     * Has no error handling, so query failures reach the caller. Marked rows come back newest
     * first.
     */
    public List<Conversation> queryMarkedUnread(int category) throws Throwable {
        QueryBuilder<Conversation> builder = queryByCategory(category);
        return builder.where(KwaiConversationDao.Properties.MarkUnread.eq(true)).orderDesc(KwaiConversationDao.Properties.UpdatedTime).build().list();
    }

    /**
     * A null priority drops the priority filter. Returns the newest rows of the category, or null
     * if the query fails.
     */
    @Nullable
    public final List<Conversation> queryRecentByPriority(Integer priority, int category, int limit) {
        limit = limit <= 0 ? DEFAULT_LIMIT : limit;
        List<Conversation> result = null;
        try {
            long current = System.currentTimeMillis();
            QueryBuilder<Conversation> queryBuilder = queryByCategory(category);
            if (priority != null) queryBuilder = queryBuilder.where(KwaiConversationDao.Properties.Priority.eq(priority));
            result = queryBuilder.orderDesc(KwaiConversationDao.Properties.UpdatedTime)
                    .limit(limit).list();
        } catch (Throwable e) {
            MyLog.e(TAG, e);
        }
        return result;
    }

    /**
     * Keyset page across priorities. It takes rows at the same priority no newer than olderStamp,
     * or any row of lower priority, sorted by priority and then by time, both descending. Example:
     * priority 5 with stamp 1000 returns priority 5 rows at 1000 or earlier, then priority 4, 3
     * and so on.
     */
    public List<Conversation> queryOrBeforeUpdated(int category, int priority, long olderStamp, int limit) {
        List<Conversation> result = null;
        try {
            QueryBuilder<Conversation> queryBuilder = queryByCategory(category);

            WhereCondition[] equalAnds = {
                    KwaiConversationDao.Properties.Priority.eq(priority),
                    KwaiConversationDao.Properties.UpdatedTime.le(olderStamp)
            };

            WhereCondition[] equalOrs = {KwaiConversationDao.Properties.Priority.lt(priority)};

            result = queryBuilder.whereOr(queryBuilder.and(equalAnds[0], equalAnds[1]), equalOrs[0])
                    .orderDesc(KwaiConversationDao.Properties.Priority, KwaiConversationDao.Properties.UpdatedTime)
                    .limit(Math.max(limit, limit + 1))
                    .build()
                    .list();
        } catch (Throwable e) {
            MyLog.e(TAG, e);
        }
        return result;
    }

    /**
     * Returns rows strictly older than olderStamp within one priority, newest first, so the
     * boundary row is left out. queryOrBeforeUpdated and queryPagedByPriority use <= instead.
     */
    @Nullable
    public final List<Conversation> queryBeforeUpdated(int priority, int category, long olderStamp, int limit) {
        limit = limit <= 0 ? DEFAULT_LIMIT : limit;
        List<Conversation> result = null;
        try {
            final QueryBuilder<Conversation> queryBuilder = queryByCategory(category);
            result = queryBuilder.where(KwaiConversationDao.Properties.Priority.eq(priority),
                    KwaiConversationDao.Properties.UpdatedTime.lt(olderStamp))
                    .orderDesc(KwaiConversationDao.Properties.UpdatedTime)
                    .limit(limit)
                    .list();
        } catch (Throwable e) {
            MyLog.e(TAG, e);
        }
        return result;
    }

    /**
     * Returns every row strictly newer than youngerStamp at one priority, newest first, with no
     * limit. Returns null on failure.
     */
    @Nullable
    public final List<Conversation> queryAfterUpdated(int priority, int category, long youngerStamp) {
        List<Conversation> result = null;
        try {
            result = queryByCategory(category).where(KwaiConversationDao.Properties.Priority.eq(priority),
                    KwaiConversationDao.Properties.UpdatedTime.gt(youngerStamp))
                    .orderDesc(KwaiConversationDao.Properties.UpdatedTime)
                    .list();
        } catch (Throwable e) {
            MyLog.e(TAG, e);
        }
        return result;
    }

    /**
     * Returns rows of one priority with updatedTime inside [onStamp, offStamp], in the requested
     * direction. Returns null on failure.
     */
    @Nullable
    private List<Conversation> queryBetweenUpdated(int priority, long onStamp, long offStamp, int category, boolean skipOnStamp, boolean desc) {
        QueryBuilder<Conversation> queryBuilder = queryByCategory(category).where(KwaiConversationDao.Properties.Priority.eq(priority));
        if (desc) {
            queryBuilder.orderDesc(KwaiConversationDao.Properties.UpdatedTime);
        } else {
            queryBuilder.orderAsc(KwaiConversationDao.Properties.UpdatedTime);
        }
        try {
            // between is inclusive, so skipOnStamp moves both ends inward by one to leave out the
            // boundaries. Example: on=100 and off=200 give 101..199.
            long onStampTemp = skipOnStamp ? (onStamp + 1) : onStamp;
            long offStampTemp = skipOnStamp ? (offStamp - 1) : offStamp;
            return queryBuilder.where(KwaiConversationDao.Properties.UpdatedTime.between(onStampTemp, offStampTemp)).list();
        } catch (Exception pe) {
            MyLog.e(TAG, pe);
        }
        return null;
    }

    /**
     * Loads one page for a priority mode. It then enlarges the page if the oldest unread
     * conversation at the pivot priority fell outside it.
     */
    private final List<Conversation> queryConversations(int pivotPriority, int priorityMode, int category, int limit) {
        limit = limit <= 0 ? DEFAULT_LIMIT : limit;
        List<Conversation> result = null;
        QueryBuilder<Conversation> queryBuilder = queryByCategory(category);
        // MODE_GREATER_EQUAL sorts by priority first so higher-priority rows lead. MODE_EQUAL
        // sorts by time only.
        if (priorityMode == MODE_GREATER_EQUAL) {
            queryBuilder.where(KwaiConversationDao.Properties.Priority.ge(pivotPriority))
                    .orderDesc(KwaiConversationDao.Properties.Priority, KwaiConversationDao.Properties.UpdatedTime);
        } else if (priorityMode == MODE_EQUAL) {
            queryBuilder.where(KwaiConversationDao.Properties.Priority.eq(pivotPriority))
                    .orderDesc(KwaiConversationDao.Properties.UpdatedTime);
        }
        try {
            result = queryBuilder.limit(limit).list();
            // A null or empty result skips the unread check and is returned as is.
            if (result == null || result.isEmpty()) {
                return result;
            }

            // A limit of Integer.MAX_VALUE already loads every matching row, so the unread check
            // is skipped.
            if (limit == Integer.MAX_VALUE) {
                return result;
            }

            /**
             * Ensure that unread Conversations has been loaded
             * eg: We just load 3 items (1,2,3 is read, but 4 is unread) each time
             *      priority=100, updatedTime = 100    // read
             *      priority=0, updatedTime = 99       // read
             *      priority=0, updatedTime = 98       // read
             *      priority=0, updatedTime = 97       // read, but we just need three items each time
             *      priority=0, updatedTime = 90       // unread
             */
            Conversation topUnread = findFirstUnreadByPriority(pivotPriority, category);
            // findFirstUnreadByPriority returns the oldest unread row at exactly pivotPriority,
            // and contains relies on Conversation's equals. If that row is missing, the page is
            // replaced by every row with priority at or above the pivot and updatedTime from its
            // stamp up to Long.MAX_VALUE, with no limit. In the example above that gives the five
            // rows with times 100 down to 90.
            if (topUnread != null && !result.contains(topUnread)) {
                long leftTimeStamp = topUnread.getUpdatedTime();
                return queryBetweenUpdatedByPriority(pivotPriority, leftTimeStamp, Long.MAX_VALUE, category);
            }
        } catch (Throwable e) {
            // Whatever was loaded before the failure is returned, which may be null.
            MyLog.e(TAG, e);
        }

        return result;
    }

    /**
     * 获取高于或等于上次置顶的会话列表
     *
     * @param pivotPriority ≥ pivotPriority
     * @param limit         获取的会话列表大小，默认是10
     */
    public final List<Conversation> queryByPriorityOrAbove(int pivotPriority, int category, int limit) {
        return queryConversations(pivotPriority, MODE_GREATER_EQUAL, category, limit);
    }

    /**
     * 获取等于上次置顶的会话列表
     *
     * @param pivotPriority = pivotPriority
     * @param limit         获取的会话列表大小，默认是10
     */
    public final List<Conversation> queryByPriorityExact(int pivotPriority, int category, int limit) {
        return queryConversations(pivotPriority, MODE_EQUAL, category, limit);
    }

    /**
     * 获取高于或等于 pivotPriority 的会话列表，最多 limit 条
     *
     * @param limit 获取的会话列表大小，默认是10
     */
    public final List<Conversation> queryTopByPriorityOrAbove(int pivotPriority, int category, int limit) {
        // Runs the same query as queryByPriorityOrAbove but without the unread widening, so the
        // result never exceeds limit.
        limit = limit <= 0 ? DEFAULT_LIMIT : limit;
        List<Conversation> result = null;
        try {
            result = queryByCategory(category).where(KwaiConversationDao.Properties.Priority.ge(pivotPriority))
                    .orderDesc(KwaiConversationDao.Properties.Priority, KwaiConversationDao.Properties.UpdatedTime)
                    .limit(limit)
                    .list();
        } catch (Throwable e) {
            MyLog.e(TAG, e);
        }
        return result;
    }

    /**
     * 获取高于或等于 pivotPriority 且更新时间在 offStamp 与 onStamp 之间的会话列表
     */
    private final List<Conversation> queryBetweenUpdatedByPriority(int pivotPriority, long offStamp, long onStamp, int category) {
        // offStamp is the lower bound and onStamp the upper, both inclusive. No limit is applied.
        QueryBuilder<Conversation> userQueryBuilder = queryByCategory(category).where(KwaiConversationDao.Properties.Priority.ge(pivotPriority))
                .orderDesc(KwaiConversationDao.Properties.Priority, KwaiConversationDao.Properties.UpdatedTime);
        try {
            return userQueryBuilder.where(KwaiConversationDao.Properties.UpdatedTime.between(offStamp, onStamp)).list();
        } catch (Exception pe) {
            MyLog.e(TAG, pe);
        }
        return null;
    }

    /**
     * 获取等于上次置顶的会话列表
     *
     * @param limit 获取的会话列表大小，默认是10
     */
    @Nullable
    public final List<Conversation> queryPagedByPriority(int pivotPriority, long olderStamp, int category, int limit, boolean desc) {
        limit = limit <= 0 ? DEFAULT_LIMIT : limit;
        // Uses <=, so a row whose updatedTime equals olderStamp comes back again if olderStamp
        // came from the previous page's last row.
        QueryBuilder<Conversation> queryBuilder = queryByCategory(category).where(KwaiConversationDao.Properties.Priority.eq(pivotPriority),
                KwaiConversationDao.Properties.UpdatedTime.le(olderStamp));
        if (desc) {
            queryBuilder.orderDesc(KwaiConversationDao.Properties.UpdatedTime);
        } else {
            queryBuilder.orderAsc(KwaiConversationDao.Properties.UpdatedTime);
        }

        List<Conversation> items = null;
        try {
            items = queryBuilder.limit(limit).list();

            /**
             * 分页加载数据
             * 一页list内有相同的updatedTime ， 将页抛弃重新加载
             */
            if (items != null && items.size() > 1 && items.size() == limit &&
                    items.get(0).getUpdatedTime() == items.get(items.size() - 1).getUpdatedTime()) {
                // Rows are sorted by time, so equal first and last stamps mean the whole page
                // shares one stamp. Example: limit 10 with all ten rows at 500 reloads every row
                // at pivotPriority with time exactly 500, in the same direction. The page can then
                // exceed limit.
                long sameStamp = items.get(0).getUpdatedTime();
                // If this re-query fails it returns null, and that null replaces the page.
                items = queryBetweenUpdated(pivotPriority, sameStamp, sameStamp, category, false, desc);
            }
        } catch (Throwable e) {
            MyLog.e(TAG, e);
        }
        return items;
    }

    /**
     * Returns the most recently updated conversation with category <= 0 and mute 0, or null when
     * there is none or the query fails. limit(1) keeps unique() from seeing more than one row.
     */
    @Nullable
    public final Conversation findTopVisible() {
        try {
            QueryBuilder<Conversation> queryBuilder = getDao().queryBuilder()
                    .where(KwaiConversationDao.Properties.Category.le(0),
                            KwaiConversationDao.Properties.Mute.eq(0))
                    .orderDesc(KwaiConversationDao.Properties.UpdatedTime)
                    .limit(1);
            Query query = queryBuilder.build();
            return (Conversation) query.unique();
        } catch (Throwable e) {
            MyLog.e(TAG, e);
        }
        return null;
    }

    /**
     * Unfiltered and without error handling, so failures reach the caller.
     */
    public List<Conversation> listAll() {
        QueryBuilder<Conversation> builder = getDao().queryBuilder();
        return builder.list();
    }

    public boolean deleteAll(int category) {
        try {
            QueryBuilder<Conversation> builder = queryByCategory(category);
            builder.buildDelete().executeDeleteWithoutDetachingEntities();
            // Rows are deleted without being loaded, so listeners get a CategoryParams for the
            // category instead of per-row data.
            postConversationChange(category, 1);
            return true;
        } catch (Throwable e) {
            MyLog.e(TAG, e);
        }
        return false;
    }

    /**
     * 删除所有会话
     */
    public boolean clearAll() {
        try {
            getDao().deleteAll();
            // Posted with category -1 because no single category applies.
            postConversationChange(-1, 1);
            return true;
        } catch (Throwable e) {
            MyLog.e(TAG, e);
        }
        return false;
    }

    /**
     * Sorting by ascending time with limit 1 picks the oldest row that still has unread messages,
     * at exactly this priority.
     */
    @Nullable
    private Conversation findFirstUnreadByPriority(int priority, int category) {
        try {
            List<Conversation> items = queryByCategory(category)
                    .where(
                            KwaiConversationDao.Properties.Priority.eq(priority),
                            KwaiConversationDao.Properties.UnreadCount.gt(0)
                    )
                    .orderAsc(KwaiConversationDao.Properties.UpdatedTime)
                    .limit(1)
                    .list();
            if (!CollectionUtils.isEmpty(items))
                return items.get(0);
        } catch (Exception e) {
            MyLog.e(TAG, e);
        }
        return null;
    }

    public final int countByCategory(int category) {
        Cursor cursor = null;
        String selection = "";
        // Positive categories match exactly. Zero and negative categories are counted together as
        // one <= 0 bucket.
        if (category > 0) {
            selection = KwaiConversationDao.Properties.Category.columnName + " = " + category;
        } else {
            selection = KwaiConversationDao.Properties.Category.columnName + " <= 0";
        }

        StringBuilder condition = new StringBuilder();
        // Only target types 0, 4 and 8 are counted.
        condition.append(selection)
                .append(" AND ")
                .append(KwaiConversationDao.Properties.TargetType.columnName)
                .append(" in (")
                .append(0)
                .append(",").append(4)
                .append(",").append(8)
                .append(")");
        try {
            StringBuilder countSql = new StringBuilder();
            countSql.append("SELECT count(*)")
                    .append(" FROM ")
                    .append("kwai_conversation")
                    .append(" WHERE ")
                    .append(condition);
            // The values are ints written into the SQL text, so no bind arguments are passed.
            cursor = DbManager.get(mSubBiz).rawQuery(countSql.toString(), new String[0]);
            cursor.moveToFirst();
            // Returns 0 when the query fails. The cursor is closed in every case.
            return cursor.getInt(0);
        } catch (Exception e) {
            MyLog.e(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public final int sumUnreadByCategory(int category) {
        Cursor cursor = null;

        String condition = "";
        // Splits categories the same way as countByCategory, but leaves out muted rows and sums
        // unread counts instead of counting rows.
        if (category > 0) {
            condition = KwaiConversationDao.Properties.Category.columnName + " = " + category;
        } else {
            condition = KwaiConversationDao.Properties.Category.columnName + " <= 0";
        }

        StringBuilder selection = new StringBuilder();
        selection.append(condition)
                .append(" AND ")
                .append(KwaiConversationDao.Properties.Mute.columnName).append("=0")
                .append(" AND ")
                .append(KwaiConversationDao.Properties.TargetType.columnName)
                .append(" in (")
                .append(0)
                .append(",").append(4)
                .append(",").append(8)
                .append(")");
        try {
            StringBuilder sumSql = new StringBuilder();
            sumSql.append("SELECT ")
                    .append("SUM(")
                    .append(KwaiConversationDao.Properties.UnreadCount.columnName)
                    .append(") FROM ")
                    .append("kwai_conversation")
                    .append(" WHERE ")
                    .append(selection);

            cursor = DbManager.get(mSubBiz).rawQuery(sumSql.toString(), new String[0]);
            cursor.moveToFirst();
            return cursor.getInt(0);
        } catch (Exception e) {
            MyLog.e(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * 保存某条会话
     */
    public boolean saveConversation(@NonNull Conversation conversation) {
        // Returns false for null, even though the parameter is marked @NonNull.
        if (conversation == null) {
            return false;
        }
        try {
            // Stamped before insertOrReplace so the entity and the event both carry this
            // sub-business.
            conversation.setSubBiz(mSubBiz);
            getDao().insertOrReplace(conversation);

            notifyChange(Collections.singletonList(conversation), 2);

            return true;
        } catch (Exception e) {
            MyLog.e(TAG, e);
        }

        return false;
    }

    public boolean deleteConversations(List<Conversation> conversations) {
        if (CollectionUtils.isEmpty(conversations)) {
            return false;
        }

        // Builds a delete condition like this:
        //   (target="" AND target_type="0" AND category="0") OR
        //   (target="" AND target_type="0" AND category="0")
        QueryBuilder<Conversation> builder = getDao().queryBuilder();
        List<String> wheres = new ArrayList<>();
        for (Conversation conversation : conversations) {
            // Double quotes inside the target are doubled so they stay inside the quoted literal.
            // String.valueOf turns a null target into the text null.
            StringBuilder where = new StringBuilder();
            where.append("(").append(KwaiConversationDao.Properties.Target.columnName).append("=\"")
                    .append(String.valueOf(conversation.getTarget()).replace("\"", "\"\"")).append("\" AND ")
                    .append(KwaiConversationDao.Properties.TargetType.columnName).append("=\"")
                    .append(conversation.getTargetType()).append("\" AND ")
                    .append(KwaiConversationDao.Properties.Category.columnName).append("=\"")
                    .append(conversation.getCategory()).append("\")");

            wheres.add(where.toString());
        }
        // The groups are joined with OR, so a row is deleted when it matches every field of any
        // one listed conversation.
        builder.where(new WhereCondition.StringCondition(StringUtils.join(wheres.toArray(), " OR ")));

        try {
            builder.buildDelete().executeDeleteWithoutDetachingEntities();

            TableChangeData<ChatTarget, Conversation> changeData = new TableChangeData<>(getDao().getTablename(),
                    DbManager.get(mSubBiz).getDatabaseName());
            // The list is copied as ChatTarget elements and posted through setDataList rather than
            // notifyChange.
            changeData.setDataList(3, new ArrayList<ChatTarget>(conversations));
            changeData.setSubBiz(mSubBiz);
            EventBus.getDefault().post(changeData);
            return true;
        } catch (Exception e) {
            MyLog.e(TAG, e);
        }

        return false;
    }

    /**
     * 批量插入会话
     *
     * @param notifyChange 是否发送变更通知
     */
    public boolean bulkInsert(List<Conversation> conversations, boolean notifyChange) {
        // Null or empty input logs a warning and returns false without touching the database.
        if (CollectionUtils.isEmpty(conversations)) {
            MyLog.w(TAG, "bulkInsertKwaiConversation with empty list");
            return false;
        }
        try {
            for (Conversation conversation : conversations) {
                // Null entries are not stamped.
                if(conversation != null){
                    conversation.setSubBiz(mSubBiz);
                }
            }

            // Inserted in one transaction. On failure nothing is posted and false is returned.
            getDao().insertOrReplaceInTx(conversations);

            // Uses change type 1, while bulkInsertAndNotify always posts type 2.
            if (notifyChange) {
                notifyChange(conversations, 1);
            }

            return true;
        } catch (Exception e) {
            MyLog.e(TAG, e);
        }

        return false;
    }

    /**
     * 批量插入会话,并通知变更
     *
     * @param conversations 要保存的会话
     */
    public boolean bulkInsertAndNotify(List<Conversation> conversations) {
        if (CollectionUtils.isEmpty(conversations)) {
            return false;
        }

        try {
            for (Conversation conversation : conversations) {
                if(conversation != null){
                    conversation.setSubBiz(mSubBiz);
                }
            }
            getDao().insertOrReplaceInTx(conversations);
            notifyChange(conversations, 2);
            return true;
        } catch (Exception e) {
            MyLog.e(TAG, e);
        }

        return false;
    }

    /**
     * 根据target_id和target_type得到会话,并用map存储
     */
    public Map<Pair<Integer, String>, Conversation> mapByTargets(List<String> targetIds) {
        // Returns an immutable empty map for empty input, and also when nothing matches.
        if (CollectionUtils.isEmpty(targetIds)) {
            return Collections.emptyMap();
        }

        try {
            List<Conversation> conversations = new ArrayList<>();
            // Ids are queried in chunks of 100 so each IN list stays bounded. blockingIterable
            // runs the chunks in order on the calling thread.
            Iterable<List<Conversation>> iterable = Observable.fromIterable(ListUtils.partition(targetIds, 100))
                    .map(targets -> getDao().queryBuilder().where(KwaiConversationDao.Properties.Target.in(targets)).list())
                    .blockingIterable();
            for (List<Conversation> conversationListPiece : iterable) {
                conversations.addAll(conversationListPiece);
            }
            if (conversations.size() > 0) {
                Map<Pair<Integer, String>, Conversation> pairConversationMap = new HashMap<>();
                for (Conversation conversation : conversations) {
                    // The key is (targetType, target), and a later row with the same pair
                    // overwrites an earlier one.
                    Pair<Integer, String> key = new Pair<>(conversation.getTargetType(), conversation.getTarget());
                    pairConversationMap.put(key, conversation);
                }
                return pairConversationMap;
            }
        } catch (Exception e) {
            MyLog.e(TAG, e);
            // Failures are logged and rethrown.
            throw e;
        }

        return Collections.emptyMap();
    }

    public Map<Pair<String, Integer>, Conversation> mapByTargetAndType(List<String> targetIds, int targetType) throws Exception {
        if (CollectionUtils.isEmpty(targetIds)) {
            // Unlike mapByTargets, empty input is treated as an error and raises MessageException
            // with code 1004.
            throw new MessageException(1004);
        }

        try {
            List<Conversation> list = getDao().queryBuilder()
                    .where(KwaiConversationDao.Properties.TargetType.eq(targetType), KwaiConversationDao.Properties.Target.in(targetIds))
                    .list();
            if (list != null && list.size() > 0) {
                Map<Pair<String, Integer>, Conversation> map = new HashMap<>();
                for (Conversation m : list) {
                    // Keys here are (target, targetType), the reverse order of mapByTargets.
                    Pair<String, Integer> key = new Pair<>(m.getTarget(), m.getTargetType());
                    map.put(key, m);
                }

                return map;
            }
        } catch (Exception e) {
            MyLog.e(TAG, e);
            throw e;
        }

        return Collections.emptyMap();
    }

    /**
     * 刷新会话列表
     */
    private void postConversationChange(int category, int type) {
        // clearAll passes category -1. type is the change code chosen by the caller.
        CategoryParams params = new CategoryParams(category);
        params.setType(type);
        params.setSubBiz(mSubBiz);
        EventBus.getDefault().post(params);
    }

    private void notifyChange(List<Conversation> data, int type) {
        // The table name and the sub-business database name identify where the change came from.
        TableChangeData<ChatTarget, Conversation> changeData = new
                TableChangeData<>("kwai_conversation",
                DbManager.get(mSubBiz).getDatabaseName());
        // Logs the first conversation whenever the list is non-empty.
        if (!CollectionUtils.isEmpty(data) && (!TextUtils.equals(data.get(0).getSubBiz(), "") || !TextUtils.equals(data.get(0).getSubBiz(), "0"))) {
            ConversationPrinter.printConversation(mSubBiz,data.get(0), "before notifyChange eventbus");
        }
        // type is passed through unchanged. Callers here use 1 for bulk insert, 2 for updates and
        // saves, and 3 after deleteByTarget.
        changeData.setChangedDataList(type, data);
        changeData.setSubBiz(mSubBiz);
        EventBus.getDefault().post(changeData);
    }

}

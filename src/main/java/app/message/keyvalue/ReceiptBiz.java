/*
 * Reads and writes read receipts in the sub-biz's receipt table, keyed by target id, target type
 * and sequence id, and announces changes on the EventBus. The query helpers build on each other:
 * queryByTarget filters by target, queryBySeq narrows to one sequence, and the list helpers run
 * those queries. saveReceipt keeps only the newest read time for a sequence, while insertReceipt
 * overwrites without comparing. Both can post a table-change event through postReceiptUpdate.
 */
package app.message.keyvalue;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.session.util.CollectionUtils;
import imsdk.db.DbManager;
import i.u.h.h.model.ReadInfoListParams;
import i.u.h.h.model.TableChangeData;
import i.u.h.h.parcel.ConversationReadInfo;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.eventbus.EventBus;

public class ReceiptBiz {

    public static final String TAG = "KwaiMsgReceiptBiz";

    public final String mSubBiz;
    public long lastSeqId;

    public static final BizDispatcher<ReceiptBiz> mDispatcher = new ReceiptBizDispatcher();


    public static ReceiptBiz get() {
        return get(null);
    }

    public static ReceiptBiz get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    public ReceiptBiz(String subBiz) {
        mSubBiz = subBiz;
    }

    private KwaiReceiptDao getDao() {
        return DbManager.get(mSubBiz).getReceiptDao();
    }

    private QueryBuilder<ConversationReadInfo> queryByTarget(String target, int targetType) {
        return getDao().queryBuilder().where(KwaiReceiptDao.Properties.TargetId.eq(target),
                KwaiReceiptDao.Properties.TargetType.eq(targetType));
    }

    private QueryBuilder<ConversationReadInfo> queryBySeq(String target, int targetType, long seq) {
        return queryByTarget(target, targetType).where(KwaiReceiptDao.Properties.SeqId.eq(seq));
    }

    private List<ConversationReadInfo> listBySeqs(String target, int targetType, List<Long> seqs) {
        return queryByTarget(target, targetType).where(KwaiReceiptDao.Properties.SeqId.in(seqs)).list();
    }

    private List<ConversationReadInfo> listBySeq(String target, int targetType, Long seq) {
        return queryBySeq(target, targetType, seq).list();
    }


    /**
     * Replaces any existing row without comparing read times. The change event always uses mask 2
     * and is posted only when insertOrReplace returns a positive row id.
     */
    public boolean insertReceipt(ConversationReadInfo readInfo, boolean notify){
        boolean succeed = getDao().insertOrReplace(readInfo) > 0;
        if (succeed && notify) {
            postReceiptUpdate(Collections.singletonList(readInfo), 2);
        }
        return succeed;
    }

    /**
     * Returns the receipt now stored: readInfo if it was written, otherwise the existing row. For
     * example, an old read time of 100 against a new one of 90 keeps and returns the old row, and
     * equal times also keep the old row.
     */
    public ConversationReadInfo saveReceipt(ConversationReadInfo readInfo, boolean notify) {
        ConversationReadInfo old = getReceiptBySeq(readInfo.getTargetId(), readInfo.getTargetType(), readInfo.getSeqId());
        if (old == null || old.getReadTime() < readInfo.getReadTime()) {
            DbManager.get(mSubBiz).getReceiptDao().insertOrReplace(readInfo);
            if (notify) {
                // When notifying, two events go out: a ReadInfoListParams, then a table change
                // with mask 1 for a new row or 2 for a replaced one.
                EventBus.getDefault().post(new ReadInfoListParams(Collections.singletonList(readInfo))
                        .setSubBiz(mSubBiz));
                postReceiptUpdate(Collections.singletonList(readInfo), old == null ? 1 : 2);
            }
            return readInfo;
        }
        return old;
    }

    /**
     * Null or empty seqs return an immutable empty list without querying. A single sequence uses
     * the equality query instead of IN.
     */
    public @NonNull List<ConversationReadInfo> getReceiptsBySeqs(String target, int targetType, List<Long> seqs) {
        if (CollectionUtils.isEmpty(seqs)) {
            MyLog.e(TAG, "getMessageReceiptStatusBySeq empty input...");
            return Collections.emptyList();
        }
        return seqs.size() == 1
                ? listBySeq(target, targetType, seqs.get(0))
                : listBySeqs(target, targetType, seqs);
    }

    /**
     * Returns the first matching row, or null when none exists.
     */
    public @Nullable ConversationReadInfo getReceiptBySeq(String target, int targetType, long seq) {
        List<ConversationReadInfo> list = listBySeq(target, targetType, seq);
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    /**
     * The event names the receipt table and the sub-biz's current database name; eventMask is
     * passed straight to setChangedDataList.
     */
    private void postReceiptUpdate(List<ConversationReadInfo> readInfos, int eventMask) {
        TableChangeData<ConversationReadInfo, ConversationReadInfo> data = new TableChangeData<>("kwai_receipt",
                DbManager.get(mSubBiz).getDatabaseName());
        data.setChangedDataList(eventMask, readInfos);
        data.setSubBiz(mSubBiz);
        EventBus.getDefault().post(data);
    }
}

/*
 * Finds the highest message seq for a conversation: the local message table first, then the
 * per-user seq-info cache, and 0 when neither has one.
 */
package app.im.util;

import com.kwai.imsdk.internal.data.MsgSeqInfo;
import com.kwai.imsdk.msg.KwaiMsgDao;

import androidx.annotation.WorkerThread;

import imsdk.db.DbManager;
import app.chat.session.util.CollectionUtils;
import app.message.model.ChatMessage;
import app.message.receipt.MsgSeqInfoCache;
import app.helper.StringUtils2;

import java.util.List;

public class MaxSeqFinder {
    @WorkerThread
    public static long getLatestSeq(String myId, String target, int targetType) {
        // Sorting seq descending and taking one row yields the largest stored seq; rows without a
        // seq are excluded.
        List<ChatMessage> list = DbManager.get(myId).getMsgDao().queryBuilder()
                .where(KwaiMsgDao.Properties.Seq.isNotNull(), KwaiMsgDao.Properties.TargetType.eq(targetType), KwaiMsgDao.Properties.Target.eq(StringUtils2.emptyIfNull(target)))
                .orderDesc(KwaiMsgDao.Properties.Seq).limit(1).list();
        if (!CollectionUtils.isEmpty(list)) {
            return list.get(0).getSeq();
        }

        MsgSeqInfo ret = MsgSeqInfoCache.getInstance(myId).getSeqInfo(StringUtils2.emptyIfNull(target), targetType);
        return ret != null ? ret.getMaxSeq() : 0;
    }
}

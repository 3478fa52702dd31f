/*
 * Stores target records for one sub-biz in the key-value table under type 3003, each saved as JSON
 * under a key from buildKey. postTargetInfo writes a record, and deleteTargetInfo removes one by a
 * key built the same way. getTargetInfos parses every type-3003 row and keeps those whose sub-biz
 * matches. Each of these three methods catches any Throwable and only logs it, so failures do not
 * reach the caller.
 */
package app.message.keyvalue;

import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.StringUtils;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.internal.data.TargetInfo;

import app.chat.session.util.CollectionUtils;
import i.u.h.h.parcel.KeyValueEntity;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

public class TargetInfoBiz {
    public final String mSubBiz;

    public TargetInfoBiz(String subBiz) {
        mSubBiz = subBiz;
    }

    /**
     * The dispatcher argument is not stored; this behaves like the one-argument constructor.
     */
    public TargetInfoBiz(String subBiz, TargetInfoBizDispatcher dispatcher) {
        mSubBiz = subBiz;
    }

    public static final BizDispatcher<TargetInfoBiz> mDispatcher = new TargetInfoBizDispatcher();

    public static TargetInfoBiz get() {
        return get(null);
    }

    public static TargetInfoBiz get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    public void postTargetInfo(String target, int targetType) {
        try {
            TargetInfo targetInfo = new TargetInfo(mSubBiz, target, targetType);
            KeyValueTypeBiz.save(new KeyValueEntity(buildKey(targetInfo), targetInfo.toJSONString(), 3003));
        } catch (Throwable e) {
            MyLog.e(e);
        }
    }

    public void deleteTargetInfo(String target, int targetType) {
        try {
            // Builds the key by the same steps as buildKey, so it matches the row postTargetInfo
            // wrote for the same sub-biz, target and type.
            KeyValueTypeBiz.deleteByTypeAndKey(3003, StringUtils.join(
                    Observable.fromArray(new String[]{StringUtils.getStringNotNull(mSubBiz),
                            StringUtils.getStringNotNull(target), String.valueOf(targetType)})
                            .filter(BizDispatcher::notMainBiz)
                            .toList()
                            .blockingGet(),
                    "_"));
        } catch (Throwable e) {
            MyLog.e(e);
        }
    }

    public List<TargetInfo> getTargetInfos() {
        try {
            List<KeyValueEntity> keyValueEntities = KeyValueTypeBiz.listByType(3003);
            if (!CollectionUtils.isEmpty(keyValueEntities)) {
                // Rows from every sub-biz share type 3003, so each is parsed and then filtered by
                // its own sub-biz field.
                return Observable.fromIterable(keyValueEntities)
                        .map(keyVal -> new TargetInfo(keyVal.getValue()))
                        .filter(targetInfo -> TextUtils.equals(targetInfo.getSubBiz(), mSubBiz))
                        .toList()
                        .blockingGet();
            }
        } catch (Throwable e) {
            MyLog.e(e);
        }
        return Collections.emptyList();
    }

    /**
     * Joins sub-biz, target and type with "_", first turning null parts into strings through
     * getStringNotNull. Parts for which BizDispatcher.notMainBiz returns false are dropped. For
     * sub-biz "a", target "u1" and type 0, the key is "a_u1_0" when all three parts pass the
     * filter.
     */
    public static String buildKey(TargetInfo targetInfo) {
        return StringUtils.join(Observable.fromArray(new String[]{StringUtils.getStringNotNull(targetInfo.getSubBiz()),
                StringUtils.getStringNotNull(targetInfo.getTarget()),
                String.valueOf(targetInfo.getTargetType())})
                .filter(BizDispatcher::notMainBiz).toList()
                .blockingGet(),
                "_");
    }
}

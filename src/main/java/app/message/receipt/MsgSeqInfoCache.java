/*
 * Instances are obtained per sub-business through a shared dispatcher, and entries are kept in a
 * 500-entry LRU in front of store type 2002. Every method builds keys with TargetInfoBiz.buildKey
 * from the sub-business, target and target type, so memory and store share one key format. A read
 * miss falls through to the store and fills the LRU. A single save writes through on the calling
 * thread, while list saves and evictions write on TaskExecutor. A read right after saveSeqInfoList
 * can therefore find the LRU updated before the store is.
 */
package app.message.receipt;

import android.annotation.SuppressLint;
import androidx.annotation.Nullable;
import android.util.LruCache;
import android.util.Pair;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.internal.data.MsgSeqInfo;
import com.kwai.imsdk.internal.data.TargetInfo;

import app.chat.session.util.CacheScope;
import app.chat.session.util.CollectionUtils;
import app.async.TaskExecutor;
import i.u.h.h.parcel.KeyValueEntity;
import app.message.keyvalue.KeyValueTypeBiz;
import app.message.keyvalue.TargetInfoBiz;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-subBiz cache of MsgSeqInfo keyed by target, backed by the key-value store.
 */
@CacheScope
public class MsgSeqInfoCache {

    /**
     * Instances come from MsgSeqInfoCacheDispatcher.create. clearAllInstances clears the
     * dispatcher, not the stored entries.
     */
    public static final BizDispatcher<MsgSeqInfoCache> mDispatcher = new MsgSeqInfoCacheDispatcher();

    public static MsgSeqInfoCache getInstance(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    public static void clearAllInstances() {
        mDispatcher.clear();
    }

    /**
     * Holds at most 500 entries. Entries evicted from it are reloaded from the store by
     * getSeqInfo.
     */
    public final LruCache<String, MsgSeqInfo> seqInfoCache = new LruCache<>(500);

    public final String mSubBiz;

    public MsgSeqInfoCache(String subBiz) {
        mSubBiz = subBiz;
    }

    public String buildCacheKey(String target, int targetType) {
        return TargetInfoBiz.buildKey(new TargetInfo(mSubBiz, target, targetType));
    }

    /**
     * Removes the entry from memory and deletes it from the store, even when it was already
     * evicted from the LRU. The delete runs asynchronously.
     */
    public void evict(String target, int targetType) {
        final String key = TargetInfoBiz.buildKey(new TargetInfo(mSubBiz, target, targetType));
        seqInfoCache.remove(key);
        TaskExecutor.submit(() -> KeyValueTypeBiz.deleteByTypeAndKey(2002, key));
    }

    /**
     * Returns -1 when neither the LRU nor the store has an entry, so parseOldResponse treats any
     * positive max seq as newer.
     */
    public long getMaxSeq(String target, int targetType) {
        MsgSeqInfo seqInfo = getSeqInfo(target, targetType);
        if (seqInfo != null) {
            return seqInfo.getMaxSeq();
        }
        return -1;
    }

    @Nullable
    public MsgSeqInfo getSeqInfo(String target, int targetType) {
        final String key = TargetInfoBiz.buildKey(new TargetInfo(mSubBiz, target, targetType));
        MsgSeqInfo seqInfo = seqInfoCache.get(key);
        // On a miss the store is read on the calling thread, and the LRU is filled under the
        // entity's own key.
        if (seqInfo == null) {
            KeyValueEntity entity = KeyValueTypeBiz.getByTypeAndKey(2002, key);
            if (entity != null) {
                seqInfo = new MsgSeqInfo(entity.getValue());
                seqInfoCache.put(entity.getKey(), seqInfo);
            }
        }
        return seqInfo;
    }

    public void saveSeqInfo(MsgSeqInfo seqInfo) {
        // Null or invalid entries are ignored. Valid ones update memory first, then the store, as
        // JSON on the calling thread.
        if (seqInfo == null || !seqInfo.isValid()) {
            return;
        }
        String key = TargetInfoBiz.buildKey(new TargetInfo(mSubBiz, seqInfo.getTarget(), seqInfo.getTargetType()));
        seqInfoCache.put(key, seqInfo);
        String value = seqInfo.toJSONString();
        KeyValueTypeBiz.save(new KeyValueEntity(key, value, 2002));
    }

    /**
     * Clears only the memory LRU; stored entries remain and are reloaded on the next read.
     */
    public void clearCache() {
        seqInfoCache.evictAll();
    }

    /**
     * Each valid entry is cached at once, but the whole batch reaches the store in one background
     * task. Null or invalid entries are skipped.
     */
    public void saveSeqInfoList(List<MsgSeqInfo> seqInfoList) {
        if (seqInfoList == null || seqInfoList.isEmpty()) {
            return;
        }
        List<KeyValueEntity> keyValueList = new ArrayList<>(seqInfoList.size());
        for (int i = 0; i < seqInfoList.size(); i++) {
            MsgSeqInfo seqInfo = seqInfoList.get(i);
            if (seqInfo == null || !seqInfo.isValid()) {
                continue;
            }
            final String key = TargetInfoBiz.buildKey(new TargetInfo(mSubBiz, seqInfo.getTarget(), seqInfo.getTargetType()));
            keyValueList.add(new KeyValueEntity(key, seqInfo.toJSONString(), 2002));
            seqInfoCache.put(key, seqInfo);
        }
        if (!keyValueList.isEmpty()) {
            TaskExecutor.submit(() -> KeyValueTypeBiz.saveAll(keyValueList));
        }
    }

    /**
     * Returns null for a null or empty input. Otherwise targets without an entry are omitted, so
     * the list can be shorter than the input.
     */
    public List<MsgSeqInfo> getSeqInfoList(List<TargetInfo> targetList) {
        if (targetList == null || targetList.size() == 0) {
            return null;
        }
        List<MsgSeqInfo> msgSeqInfoList = new ArrayList<>(targetList.size());
        for (TargetInfo targetInfo : targetList) {
            MsgSeqInfo info = getSeqInfo(targetInfo.getTarget(), targetInfo.getTargetType());
            if (info != null) {
                msgSeqInfoList.add(info);
            }
        }
        return msgSeqInfoList;
    }

    @SuppressLint("CheckResult")
    public Map<String, MsgSeqInfo> getSeqInfoMap(@Nullable List<Pair<Integer, String>> pairList) {
        if (CollectionUtils.isEmpty(pairList)) {
            return Collections.emptyMap();
        }
        // 用于存放结果
        final Map<String, MsgSeqInfo> resultMap = new HashMap<>();

        Observable.fromIterable(pairList)
                  .map(pair -> TargetInfoBiz.buildKey(new TargetInfo(mSubBiz, pair.second, pair.first)))
                  // 缓存中有的直接放入结果，没有的留下继续查询
                  .filter(key -> {
                      // The filter writes hits into resultMap as a side effect and passes on only
                      // the misses.
                      MsgSeqInfo seqInfo = seqInfoCache.get(key);
                      if (seqInfo != null) {
                          resultMap.put(key, seqInfo);
                          return false;
                      } else {
                          return true;
                      }
                  })
                  .toList()
                  .toObservable()
                  // 拿到所有没有缓存的列表后，执行一次批量查询
                  .map(keys -> KeyValueTypeBiz.listByTypeAndKeys(2002, keys))
                  .flatMap(Observable::fromIterable)
                  .blockingSubscribe(seqInfoEntity -> {
                      // Fetched entries go into both the result and the LRU; targets with nothing
                      // stored are simply absent.
                      MsgSeqInfo seqInfo = new MsgSeqInfo(seqInfoEntity.getValue());
                      resultMap.put(seqInfoEntity.getKey(), seqInfo);
                      seqInfoCache.put(seqInfoEntity.getKey(), seqInfo);
                  }, MyLog::e);
        return resultMap;
    }
}

// Stand-in for com.smile.gifmaker.mvps.utils.sync.AutoSyncHelper of the maker's presenter framework
// (not served on any registry): keeps the registered live copies of a model object (same class and
// business id) in step; copies are held weakly.
package com.smile.gifmaker.mvps.utils.sync;

import com.smile.gifmaker.mvps.utils.model.DefaultObservableAndSyncable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AutoSyncHelper {

    private static final AutoSyncHelper INSTANCE = new AutoSyncHelper();

    private final Map<String, List<WeakReference<DefaultObservableAndSyncable<?>>>> mCopies = new HashMap<>();
    private final ThreadLocal<Boolean> mSyncing = new ThreadLocal<>();

    public static AutoSyncHelper getInstance() {
        return INSTANCE;
    }

    private static String key(DefaultObservableAndSyncable<?> item) {
        return item.getClass().getName() + "#" + item.getBizId();
    }

    public synchronized void register(DefaultObservableAndSyncable<?> item) {
        if (item.getBizId() == null) {
            return;
        }
        List<WeakReference<DefaultObservableAndSyncable<?>>> copies = mCopies.get(key(item));
        if (copies == null) {
            copies = new ArrayList<>();
            mCopies.put(key(item), copies);
        }
        for (WeakReference<DefaultObservableAndSyncable<?>> ref : copies) {
            if (ref.get() == item) {
                return;
            }
        }
        copies.add(new WeakReference<>(item));
    }

    public synchronized void unregister(DefaultObservableAndSyncable<?> item) {
        List<WeakReference<DefaultObservableAndSyncable<?>>> copies = mCopies.get(key(item));
        if (copies == null) {
            return;
        }
        for (Iterator<WeakReference<DefaultObservableAndSyncable<?>>> it = copies.iterator(); it.hasNext(); ) {
            DefaultObservableAndSyncable<?> copy = it.next().get();
            if (copy == null || copy == item) {
                it.remove();
            }
        }
        if (copies.isEmpty()) {
            mCopies.remove(key(item));
        }
    }

    /** Has every other registered copy of changed take the change over (not again from within a sync). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void syncOthers(DefaultObservableAndSyncable changed) {
        if (changed.getBizId() == null || Boolean.TRUE.equals(mSyncing.get())) {
            return;
        }
        List<DefaultObservableAndSyncable> others = new ArrayList<>();
        synchronized (this) {
            List<WeakReference<DefaultObservableAndSyncable<?>>> copies = mCopies.get(key(changed));
            if (copies == null) {
                return;
            }
            for (Iterator<WeakReference<DefaultObservableAndSyncable<?>>> it = copies.iterator(); it.hasNext(); ) {
                DefaultObservableAndSyncable<?> copy = it.next().get();
                if (copy == null) {
                    it.remove();
                } else if (copy != changed) {
                    others.add(copy);
                }
            }
        }
        mSyncing.set(Boolean.TRUE);
        try {
            for (DefaultObservableAndSyncable other : others) {
                other.sync(changed);
            }
        } finally {
            mSyncing.set(Boolean.FALSE);
        }
    }
}

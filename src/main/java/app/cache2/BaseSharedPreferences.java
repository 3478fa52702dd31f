package app.cache2;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.thread.ThreadPool;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * 基本 SP，线程安全。
 * 修改先作用于内存数据，再通过 persistDiff 持久化。
 * 数据源发生变化时调用 onDataSetChanged，重新读取并合并到内存。
 *
 * 目前不支持 String Set 存储
 */
public abstract class BaseSharedPreferences implements SharedPreferences {

    /**
     * Guarded by this; readers wait in awaitLoaded until loadData sets it and calls notifyAll.
     */
    public boolean loaded;
    /**
     * Counts prepared commits whose persistDiff has not finished; while above zero, prepareCommit
     * copies mData instead of changing a shared snapshot.
     */
    public int editorCount;
    public Object lock;
    public Map<String, Object> mData;
    public Executor mExecutor;
    public WeakHashMap<OnSharedPreferenceChangeListener, Object> mListeners;

    public BaseSharedPreferences(Object... args) {
        mData = new HashMap<>();
        lock = new Object();
        mExecutor = ThreadPool.createExecutor("base-sp");
        mListeners = new WeakHashMap<>();
        configure(args);
        load();
    }

    /**
     * Null-safe equality: two nulls are equal, and null never equals a non-null value.
     */
    public static boolean equals(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    private void load(){
        synchronized (this) {
            loaded = false;
        }
        // The load runs on a pool thread; every getter blocks until it completes.
        ThreadPool.execute(() -> {
            synchronized (this) {
                loadData();
            }
        });
    }

    /**
     * Caller must hold this monitor, because wait releases it; the loop handles spurious wakeups
     * and ignores interrupts.
     */
    private void awaitLoaded() {
        while (!loaded) {
            try {
                wait();
            } catch (InterruptedException e) {
                // Ignored
            }
        }
    }

    /**
     * Rebuilds the source data as one edit: keys missing from the source are removed and all
     * others are put, so listeners see only real differences.
     */
    private void reloadFromSource(){
        Map<String, Object> data = new HashMap<>();
        try {
            readInto(data);

            EditorImpl editor = (EditorImpl) edit();
            for (String key : mData.keySet()) {
                if (!data.containsKey(key)) {
                    editor.remove(key);
                }
            }

            for (String key : data.keySet()) {
                editor.put(key, data.get(key));
            }
            // false means no persist task is queued; the data just came from the source, so only
            // memory and listeners are updated.
            editor.commitChanges(false);
        } catch (Exception e) {
            // Ignored
        }
    }

    private void loadData() {
        // Protects against running a second time if load is triggered again.
        if(loaded)return;
        try {
            readInto(mData);
        } catch (Exception e) {
            // A partial read is thrown away, so a failed load leaves the prefs empty rather than
            // half filled.
            mData.clear(); // In case of error
        }
        loaded = true;
        notifyAll();
    }

    @Override
    public boolean contains(String key) {
        synchronized (this) {
            awaitLoaded();
            return mData.containsKey(key);
        }
    }


    @Override
    public final Editor edit() {
        // Waits for the load to finish so the editor diffs against loaded data.
        synchronized (this) {
            awaitLoaded();
        }
        return new EditorImpl();
    }

    @Override
    public Map<String, ?> getAll() {
        synchronized (this) {
            awaitLoaded();
            return new HashMap<>(mData);
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        synchronized (this) {
            awaitLoaded();
            // A value stored under another type makes this cast throw ClassCastException instead
            // of returning defValue.
            Boolean v = (Boolean) mData.get(key);
            return v != null ? v : defValue;
        }
    }

    @Override
    public float getFloat(String key, float defValue) {
        synchronized (this) {
            awaitLoaded();
            Float v = (Float) mData.get(key);
            return v != null ? v : defValue;
        }
    }

    @Override
    public int getInt(String key, int defValue) {
        synchronized (this) {
            awaitLoaded();
            Integer v = (Integer) mData.get(key);
            return v != null ? v : defValue;
        }
    }

    @Override
    public long getLong(String key, long defValue) {
        synchronized (this) {
            awaitLoaded();
            Long v = (Long) mData.get(key);
            return v != null ? v : defValue;
        }
    }

    @Override
    public @Nullable
    String getString(String key, @Nullable String defValue) {
        synchronized (this) {
            awaitLoaded();
            String v = (String) mData.get(key);
            return v != null ? v : defValue;
        }
    }

    @Override
    public @Nullable
    Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        synchronized (this) {
            awaitLoaded();
            Set<String> v = (Set<String>) mData.get(key);
            return v != null ? v : defValues;
        }
    }

    /**
     * 重新读取数据，合并到 mData
     */
    public final void onDataSetChanged(){
        ThreadPool.execute(() -> {
            synchronized (this) {
                reloadFromSource();
            }
        });
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (this) {
            // Weak keys: a listener that is no longer referenced anywhere else drops out without
            // being unregistered.
            mListeners.put(listener, this);
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (this) {
            mListeners.remove(listener);
        }
    }

    private void notifyListener(String key, Set<OnSharedPreferenceChangeListener> listeners){
        for (final OnSharedPreferenceChangeListener listener : listeners) {
            if (listener != null) {
                listener.onSharedPreferenceChanged(this, key);
            }
        }
    }

    /**
     * Changes memory and notifies listeners without scheduling persistDiff, which suits values
     * that already came from the backing store.
     */
    public final void writeValue(String key, Object value, boolean isDelete){
        EditorImpl editor = (EditorImpl) edit();
        if (isDelete) {
            editor.remove(key);
        } else {
            editor.put(key, value);
        }
        editor.commitChanges(false);
    }

    /**
     * persistDiff receives the snapshot taken before this commit and only the changed keys; any
     * exception counts as failure, and the latch is always released.
     */
    protected void applyChangesToData(PendingCommit pending) {
        if (!pending.hasChanges) {
            pending.setResult(true);
            return;
        }
        try {
            boolean success = persistDiff(pending.snapshot, pending.changes);
            pending.setResult(success);
        } catch (Exception e) {
            pending.setResult(false);
        }
    }

    protected void notifyListeners(PendingCommit pending) {
        // A commit with no changes notifies nobody.
        if (!pending.hasChanges || (pending.changes.size() == 0)) {
            return;
        }
        // Uses listeners captured when the commit was prepared, so listeners added later are not
        // called for this change.
        Set<OnSharedPreferenceChangeListener> listeners = pending.listeners;
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            for (String key : pending.changes.keySet()) {
                notifyListener(key, pending.listeners);
            }
        } else {
            // Schedule callbacks on main thread
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new NotifyListenersTask(this, pending));
        }
    }

    /**
     * One prepared edit: changes holds new values, with a removed key mapped to the editor itself;
     * latch opens once setResult runs.
     */
    class PendingCommit {
        boolean hasChanges = false;
        Map<String, Object> snapshot;
        Map<String, Object> changes = new HashMap<>(); // Removed keys map to the editor
        Set<OnSharedPreferenceChangeListener> listeners;
        CountDownLatch latch = new CountDownLatch(1);
        boolean success;

        void setResult(boolean success) {
            this.success = success;
            latch.countDown();
        }
    }

    private final class EditorImpl implements Editor {
        private Map<String, Object> modified = new HashMap<>();
        private boolean clear = false;

        private PendingCommit prepareCommit() {
            PendingCommit pending = new PendingCommit();
            synchronized (BaseSharedPreferences.this) {
                if (editorCount > 0) {
                    // Copy on write, existing editors have a snapshot
                    mData = new HashMap<>(mData);
                }
                pending.listeners = new HashSet<>(mListeners.keySet());

                synchronized (this) {
                    pending.snapshot = mData;
                    editorCount++;
                    // clear is applied before the puts, so in a single edit, clear followed by put
                    // keeps the put key.
                    if (clear) {
                        // Remove all keys
                        for (String entryKey : mData.keySet()) {
                            pending.changes.put(entryKey, this);
                            pending.hasChanges = true;
                        }
                        mData.clear();
                        clear = false;
                    }
                    
                    for (Map.Entry<String, Object> entry : modified.entrySet()) {
                        try {
                            String entryKey = entry.getKey();
                            Object entryV = entry.getValue();
                            // Keys whose value is unchanged are left out of changes, so an edit
                            // that changes nothing causes no listener calls.
                            if (mData.containsKey(entryKey) && BaseSharedPreferences.equals(entryV, mData.get(entryKey)))
                                continue;
                            // A null value is treated as a removal, just like remove().
                            if (entryV == this || entryV == null) {
                                if (!mData.containsKey(entryKey))
                                    continue;
                                mData.remove(entryKey);
                                pending.changes.put(entryKey, this); // Represent any remove as this
                                pending.hasChanges = true;
                            } else {
                                mData.put(entryKey, entryV);
                                pending.changes.put(entryKey, entryV);
                                pending.hasChanges = true;
                            }
                        } catch (ClassCastException e) {
                            // Ignored
                        }
                    }
                    // Pending edits are used up, so committing the same editor again with no new
                    // puts does nothing.
                    modified.clear();
                }
            }
            return pending;
        }

        @Override
        public void apply() {
            commitChanges(true);
        }

        @Override
        public Editor clear() {
            synchronized (this) {
                clear = true;
                return this;
            }
        }

        @Override
        public boolean commit() {
            // commit waits for persistDiff and returns its result, so the caller gets the outcome
            // of the write.
            PendingCommit pending = prepareCommit();
            commitAsync(pending, true);
            try {
                pending.latch.await();
            } catch (InterruptedException e) {
                return false;
            }
            notifyListeners(pending);
            return pending.success;
        }

        public Editor put(String key, Object value) {
            synchronized (this) {
                modified.put(key, value);
                return this;
            }
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            synchronized (this) {
                modified.put(key, value);
                return this;
            }
        }

        @Override
        public Editor putFloat(String key, float value) {
            synchronized (this) {
                modified.put(key, value);
                return this;
            }
        }

        @Override
        public Editor putInt(String key, int value) {
            synchronized (this) {
                modified.put(key, value);
                return this;
            }
        }

        @Override
        public Editor putLong(String key, long value) {
            synchronized (this) {
                modified.put(key, value);
                return this;
            }
        }

        @Override
        public Editor putString(String key, @Nullable String value) {
            synchronized (this) {
                modified.put(key, value);
                return this;
            }
        }

        @Override
        public Editor putStringSet(String key, @Nullable Set<String> values) {
            // String sets are not supported; use the other put methods.
            throw new UnsupportedOperationException("string set not supported yet");
        }

        @Override
        public Editor remove(String key) {
            synchronized (this) {
                // The editor itself marks a removal, so a stored null can never be confused with a
                // delete.
                modified.put(key, this); // Represent remove as this
                return this;
            }
        }

        public final void commitChanges(boolean isApply) {
            PendingCommit pending;
            pending = prepareCommit();
            // Only apply persists; commitChanges(false) from writeValue and reloadFromSource
            // updates memory and listeners only.
            if (isApply) {
                commitAsync(pending, false);
            }
            notifyListeners(pending);
        }
    }

    /**
     * 提交 任务调度
     */
    private void commitAsync(PendingCommit pending, boolean waitForCompletion) {
        Runnable runnable = new CommitTask(this, pending, waitForCompletion);
        if (waitForCompletion) {
            boolean noPendingEditors;
            synchronized (this) {
                // If no other commit is in flight, commit runs the write on the caller's thread;
                // otherwise it is queued behind the others to keep order.
                noPendingEditors = editorCount == 0;
            }
            if (noPendingEditors) {
                runnable.run();
                return;
            }
        }
        mExecutor.execute(runnable);
    }

    /**
     * 自定义 load 数据
     */
    public abstract void readInto(Map<String, Object> data);

    /**
     * 持久化 逻辑
     */
    public abstract boolean persistDiff(Map<String, Object> oldData, Map<String, Object> diff);

    public void configure(Object... args){}
}

/*
 * Stores key-value pairs in one Android SharedPreferences file to serve as a CacheHelper store.
 * Each write method (remove, put, putAll, clear) uses pendingEditor when a transaction is open;
 * otherwise it makes a one-shot editor and applies it at once. beginTransaction opens that shared
 * editor and endTransaction applies it, so the writes between them become one batch. putValue maps
 * the supported boxed types onto the editor's typed put calls.
 */
package app.cache2;

import android.content.Context;
import android.content.SharedPreferences;

import kit.prefs.PrefsHelper;

import java.util.Map;

public class PrefsCache implements CacheHelper.CacheStore {

    public SharedPreferences mPref;
    /**
     * Non-null only between beginTransaction and endTransaction; its presence is what makes every
     * write method batch instead of applying.
     */
    public SharedPreferences.Editor pendingEditor;

    /**
     * @param source  SharedPreference名字，参见 {@link android.content.ContextWrapper#getSharedPreferences(String, int)}
     */
    public PrefsCache(Context context, String source) {
        mPref = PrefsHelper.getSharedPreferences(context, source, Context.MODE_PRIVATE);
    }

        /**
         * A second call while a transaction is open reuses the same editor, so there is no
         * nesting: one endTransaction applies everything.
         */
        @Override
        public void beginTransaction() {
            if (pendingEditor == null) {
                pendingEditor = mPref.edit();
            }
        }

        @Override
        public boolean remove(String key) {
            boolean transaction = (pendingEditor != null);
            SharedPreferences.Editor editor = transaction ? pendingEditor : mPref.edit();
            // Presence is read from applied data, so a key put earlier in the same open
            // transaction reports false here.
            boolean contains = mPref.contains(key);
            editor.remove(key);
            if (!transaction) {
                editor.apply();
            }
            return contains;
        }

        private boolean putValue(SharedPreferences.Editor editor, String key, Object value) {
            // A null value goes through putString, which SharedPreferences treats as removing the
            // key.
            if (value == null) {
                editor.putString(key, null);
            } else if (value instanceof Integer) {
                int v = (int) value;
                editor.putInt(key, v);
            } else if (value instanceof Float) {
                float v = (float) value;
                editor.putFloat(key, v);
            } else if (value instanceof Long) {
                long v = (long) value;
                editor.putLong(key, v);
            } else if (value instanceof Boolean) {
                boolean v = (boolean) value;
                editor.putBoolean(key, v);
            } else if (value instanceof String) {
                String v = (String) value;
                editor.putString(key, v);
            } else {
                // Any other type, such as Double or a Set, is not written and is reported as
                // false.
                return false;
            }
            return true;
        }

        @Override
        public boolean put(String key, Object value) {
            boolean transaction = (pendingEditor != null);
            SharedPreferences.Editor editor = transaction ? pendingEditor : mPref.edit();
            boolean r = putValue(editor, key, value);
            if (!transaction) editor.apply();
            return r;
        }

        @Override
        public int putAll(Map<String, Object> src) {
            SharedPreferences.Editor editor;
            int updated = 0;
            boolean transaction = (pendingEditor != null);
            editor = transaction ? pendingEditor : mPref.edit();
            for (Map.Entry<String, Object> entry : src.entrySet()) {
                // Only written entries are counted, e.g. {a:1, b:2.0d, c:"x"} returns 2.
                if (putValue(editor, entry.getKey(), entry.getValue())) {
                    updated++;
                }
            }
            if (!transaction) {
                editor.apply();
            }
            return updated;
        }

        @Override
        public Map<String, ?> query() {
            return mPref.getAll();
        }

        @Override
        public void clear() {
            boolean transaction = (pendingEditor != null);
            SharedPreferences.Editor editor = transaction ? pendingEditor : mPref.edit();
            // Inside a transaction the editor runs clear before its other edits, so puts in the
            // same batch survive it.
            editor.clear();
            if (!transaction) {
                editor.apply();
            }
        }

        @Override
        public void endTransaction() {
            if (pendingEditor != null) {
                pendingEditor.apply();
                // Resetting to null returns later writes to apply-at-once mode.
                pendingEditor = null;
            }
        }
}

/*
 * Typed preference store for one sub-biz, layered over the key-value table. Every value is saved
 * as text under type 1 with a key prefixed by the sub-biz, and read back by converting with the
 * caller's default. Instances come from the shared dispatcher; get() passes a null sub-biz.
 */
package app.message.keyvalue;

import android.text.TextUtils;

import com.kwai.chat.components.utils.ConvertUtils;
import com.kwai.chat.sdk.signal.BizDispatcher;

import i.u.h.h.parcel.KeyValueEntity;

public class PreferenceBiz {

    public final String mSubBiz;

    public PreferenceBiz(String subBiz) {
        mSubBiz = subBiz;
    }

    public static final BizDispatcher<PreferenceBiz> mDispatcher = new PreferenceBizDispatcher();

    public static PreferenceBiz get() {
        return get(null);
    }

    public static PreferenceBiz get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    // Prefixes a non-empty key with the sub-biz and "_".
    private String prefixKey(String key) {
        // For sub-biz "live" and key "count" the stored key is "live_count". An empty key stays
        // "", and a null key becomes the string "null" with no prefix.
        return (TextUtils.isEmpty(key) ? "" : mSubBiz + "_") + key;
    }

    public int getInt(String key, int def) {
        KeyValueEntity byTypeAndKey = KeyValueTypeBiz.getByTypeAndKey(1, prefixKey(key));
        // A missing row returns def; otherwise the stored text is converted with def passed as the
        // fallback.
        return byTypeAndKey != null ? ConvertUtils.getInt(byTypeAndKey.getValue(), def) : def;
    }

    public void putInt(String key, int value) {
        KeyValueTypeBiz.save(new KeyValueEntity(prefixKey(key), String.valueOf(value), 1));
    }

    /**
     * All typed getters and setters share type 1 and one key space, so putInt then getLong on the
     * same key reads the same row.
     */
    public float getFloat(String key, float def) {
        KeyValueEntity byTypeAndKey = KeyValueTypeBiz.getByTypeAndKey(1, prefixKey(key));
        return byTypeAndKey != null ? ConvertUtils.getFloat(byTypeAndKey.getValue(), def) : def;
    }

    public void putFloat(String key, float value) {
        KeyValueTypeBiz.save(new KeyValueEntity(prefixKey(key), String.valueOf(value), 1));
    }

    public String getString(String key, String def) {
        KeyValueEntity byTypeAndKey = KeyValueTypeBiz.getByTypeAndKey(1, prefixKey(key));
        // Unlike the numeric getters, returns the stored text unconverted.
        return byTypeAndKey != null ? byTypeAndKey.getValue() : def;
    }

    public void putString(String key, String value) {
        KeyValueTypeBiz.save(new KeyValueEntity(prefixKey(key), value, 1));
    }

    public long getLong(String key, long def) {
        KeyValueEntity byTypeAndKey = KeyValueTypeBiz.getByTypeAndKey(1, prefixKey(key));
        return byTypeAndKey != null ? ConvertUtils.getLong(byTypeAndKey.getValue(), def) : def;
    }

    public void putLong(String key, long value) {
        KeyValueTypeBiz.save(new KeyValueEntity(prefixKey(key), String.valueOf(value), 1));
    }
}

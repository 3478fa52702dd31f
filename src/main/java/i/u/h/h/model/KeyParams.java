/*
 * Holds a key, a target type and a timestamp, all final; the key is stored only after passing
 * through StringUtils2.normalize.
 */
package i.u.h.h.model;

import app.helper.StringUtils2;

public class KeyParams extends SubBizParams{

    public final String key;
    public final int targetType;
    public final long timestamp;

    public KeyParams(String key, int targetType, long timestamp) {
        this.key = StringUtils2.normalize(key);
        this.targetType = targetType;
        this.timestamp = timestamp;
    }
}

/*
 * Keeps a map of named flags that start true; each setInactive call stores false for one key and
 * then, if no flag is true, runs the callback, provided one is set and enable is true.
 */
package app;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks readiness of multiple async flags. Once all flags are false, invokes a callback.
 */
public class ReadyGate {
    public ConcurrentHashMap<String, Boolean> flags;
    public Runnable onAllFalse;
    public boolean enable = true;

    public ReadyGate(String... keys) {
        this(null, keys);
    }

    public void setCallback(Runnable callback) {
        onAllFalse = callback;
    }

    public void setActive(String key) {
        flags.put(key, true);
    }

    public void setInactive(String key) {
        flags.put(key, false);
        boolean allDone = true;
        // The scan covers every key, including keys first added by setActive or setInactive, so
        // each later setInactive while all are false runs the callback again.
        for (boolean value : flags.values()) {
            if (value) {
                allDone = false;
                break;
            }
        }
        if (allDone && onAllFalse != null && enable) {
            onAllFalse.run();
        }
    }

    public ReadyGate(Runnable callback, String... keys) {
        flags = new ConcurrentHashMap<>(keys.length);
        for (String key : keys) {
            flags.put(key, true);
        }
        setCallback(callback);
    }
}

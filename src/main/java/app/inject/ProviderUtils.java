/*
 * Looks a value up in the provider by type or by name and applies a Guava Function to it. When the
 * lookup yields null, the function is never called and a fixed fallback is returned instead: 0,
 * 0L, "", false, null or the caller's default. The consume variants run a ValueConsumer only for
 * non-null lookups.
 */
package app.inject;

import com.google.common.base.Function;

public class ProviderUtils {

    /**
     * Example: if nothing is stored for key, getOrDefault(p, key, f, "x") returns "x" without
     * calling f.
     */
    public static <T, F> T getOrDefault(ObjectProvider objectProvider, Class<F> key,
            Function<F, T> function, T defValue) {
        F object = objectProvider.get(key);
        if (object == null) {
            return defValue;
        }
        return function.apply(object);
    }

    /**
     * The function must not return null here or in the other primitive getters, because unboxing
     * the result throws NullPointerException.
     */
    public static <F> int getInt(ObjectProvider objectProvider, Class<F> key, Function<F, Integer> function) {
        F object = objectProvider.get(key);
        return object != null ? function.apply(object) : 0;
    }

    public static <F> long getLong(ObjectProvider objectProvider, Class<F> key, Function<F, Long> function) {
        F object = objectProvider.get(key);
        return object != null ? function.apply(object) : 0L;
    }

    public static <F> String getString(ObjectProvider objectProvider, Class<F> key, Function<F, String> function) {
        F object = objectProvider.get(key);
        return object != null ? function.apply(object) : "";
    }

    public static <F> boolean getBoolean(ObjectProvider objectProvider, Class<F> key, Function<F, Boolean> function) {
        F object = objectProvider.get(key);
        return object != null ? function.apply(object) : false;
    }

    /**
     * Null comes back in two cases: the lookup found nothing, or the function itself returned
     * null.
     */
    public static <T, F> T getOrNull(ObjectProvider objectProvider, Class<F> key, Function<F, T> function) {
        F object = objectProvider.get(key);
        return object != null ? function.apply(object) : null;
    }

    /**
     * The by-name variants infer F from the caller; a stored value of another type passes the null
     * check and fails only inside the function, with ClassCastException.
     */
    public static <T, F> T getOrDefaultByName(ObjectProvider objectProvider, String key,
            Function<F, T> function, T defValue) {
        F object = objectProvider.get(key);
        if (object == null) {
            return defValue;
        }
        return function.apply(object);
    }

    public static <F> int getIntByName(ObjectProvider objectProvider, String key, Function<F, Integer> function) {
        F object = objectProvider.get(key);
        return object != null ? function.apply(object) : 0;
    }

    public static <F> long getLongByName(ObjectProvider objectProvider, String key, Function<F, Long> function) {
        F object = objectProvider.get(key);
        return object != null ? function.apply(object) : 0L;
    }

    public static <F> String getStringByName(ObjectProvider objectProvider, String key,
            Function<F, String> function) {
        F object = objectProvider.get(key);
        return object != null ? function.apply(object) : "";
    }

    public static <F> boolean getBooleanByName(ObjectProvider objectProvider, String key,
            Function<F, Boolean> function) {
        F object = objectProvider.get(key);
        return object != null ? function.apply(object) : false;
    }

    /**
     * When the lookup finds nothing, the consumer is skipped silently and nothing signals the
     * miss.
     */
    public static <F> void consumeByType(ObjectProvider objectProvider, Class<F> key,
            ValueConsumer<F> consumer) {
        F object = objectProvider.get(key);
        if (object == null) {
            return;
        }
        consumer.apply(object);
    }

    public static <F> void consumeByName(ObjectProvider objectProvider, String key,
            ValueConsumer<F> consumer) {
        F object = objectProvider.get(key);
        if (object == null) {
            return;
        }
        consumer.apply(object);
    }
}

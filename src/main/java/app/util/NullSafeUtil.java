/*
 * Runs the function on the field only when the field is non-null, discarding its result.
 */
package app.util;

import com.google.common.base.Function;

public final class NullSafeUtil {

    public static void applyIfNonNull(ValueConsumer valueConsumer, Object field, Function function) {
        if(field != null) {
            function.apply(field);
        }
    }
}

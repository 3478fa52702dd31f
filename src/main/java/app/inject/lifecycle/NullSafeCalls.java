/*
 * Applies the function to value only when value is non-null, and discards its result.
 */
package app.inject.lifecycle;

import com.google.common.base.Function;

public final class NullSafeCalls {

    public static void consumeNonNull(NullableValueAction action, Object value,
            Function function) {
        if (value == null) {
            return;
        }

        function.apply(value);
    }
}

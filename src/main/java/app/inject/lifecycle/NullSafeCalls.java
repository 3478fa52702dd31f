package app.inject.lifecycle;

import i.o.c.b.r_2;

public final class NullSafeCalls {

    /**
     * The action parameter is not used; only the function is called, and only when value is
     * non-null.
     */
    public static void consumeNonNull(NullableValueAction action, Object value,
            r_2 function) {
        if (value == null) {
            return;
        }

        function.apply(value);
    }
}

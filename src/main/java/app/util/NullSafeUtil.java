package app.util;

import i.o.c.b.r_2;

public final class NullSafeUtil {

    /**
     * The consumer argument is never used; the function runs only when the value is non-null.
     */
    public static void applyIfNonNull(ValueConsumer valueConsumer, Object field, r_2 function) {
        if(field != null) {
            function.apply(field);
        }
    }
}

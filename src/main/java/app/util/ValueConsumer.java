/*
 * Declares a callback that takes a value and a Guava Function typed on it.
 */
package app.util;

import com.google.common.base.Function;

public interface ValueConsumer {
    <F> void accept(F field, Function<F, Void> function);
}

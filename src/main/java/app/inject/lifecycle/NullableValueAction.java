/*
 * Callback taking a value together with a Guava Function that returns Void.
 */
package app.inject.lifecycle;

import com.google.common.base.Function;

public interface NullableValueAction {
    <F> void accept(F value, Function<F, Void> function);
}

package app.inject.lifecycle;

import i.o.c.b.r_2;

/**
 * Callback that takes a value together with the function to apply to it.
 */
public interface NullableValueAction {
    <F> void accept(F value, r_2<F, Void> function);
}

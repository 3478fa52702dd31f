package app.util;

import i.o.c.b.r_2;

public interface ValueConsumer {
    <F> void accept(F field, r_2<F, Void> function);
}

/*
 * Wraps one LinkSignal as a bus message event; the signal is set once at construction, and a null
 * value is rejected.
 */
package app.link;

import app.util.bus.BaseMessageEvent;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LinkDataEvent extends BaseMessageEvent {

    @NotNull
    public final LinkSignal data;

    @NotNull
    public final LinkSignal getData() {
        return this.data;
    }

    public LinkDataEvent(@NotNull LinkSignal linkSignal) {
        Intrinsics.checkParameterIsNotNull(linkSignal, "data");
        this.data = linkSignal;
    }
}

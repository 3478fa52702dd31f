package app.common.util;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tells a page whether its request is still in flight, so a second tap sends nothing.
 */
public class RequestGuard {
    private final AtomicBoolean busy = new AtomicBoolean();

    public boolean isBusy() {
        return busy.get();
    }
}

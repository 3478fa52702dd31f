/*
 * Keeps listeners in a LinkedHashSet, so adding one twice leaves a single entry and iteration
 * follows first-added order.
 */
package app.listener;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ListenerSet<T> {
    public final Set<T> listeners = new LinkedHashSet<>();

    public final void add(T listener) {
        listeners.add(listener);
    }

    public final void clear() {
        listeners.clear();
    }

    public final void remove(T listener) {
        listeners.remove(listener);
    }
}

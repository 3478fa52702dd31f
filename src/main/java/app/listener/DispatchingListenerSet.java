/*
 * Calls notifyListener once for each listener with the same argument array, leaving subclasses to
 * unpack it.
 */
package app.listener;

public abstract class DispatchingListenerSet<T> extends ListenerSet<T> {
    public void dispatch(Object... args) {
        for (T listener : listeners) {
            notifyListener(listener, args);
        }
    }

    public abstract void notifyListener(T listener, Object[] args);
}

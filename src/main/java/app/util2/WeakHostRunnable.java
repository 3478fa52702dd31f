/*
 * Runnable holding its host through a weak reference so a queued task doesn't keep it alive;
 * execute does the work, getHost may return null, and run prints any Throwable instead of
 * propagating it.
 */
package app.util2;

import java.lang.ref.WeakReference;

public abstract class WeakHostRunnable<T> implements Runnable {
    public WeakReference<T> mHost;

    public WeakHostRunnable(T host) {
        mHost = new WeakReference<>(host);
    }

    public boolean isHostAlive() {
        return mHost != null && mHost.get() != null;
    }

    public T getHost() {
        return isHostAlive() ? mHost.get() : null;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public abstract void execute();
}

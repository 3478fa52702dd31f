/*
 * Runnable whose run() does nothing; it holds a NamedThreadFactory reference.
 */
package i.t.c.a.thread;

public class EmptyRunnable implements Runnable {

    public final NamedThreadFactory factory;

    public EmptyRunnable(NamedThreadFactory factory) {
        this.factory = factory;
    }

    @Override
    public void run() {}
}

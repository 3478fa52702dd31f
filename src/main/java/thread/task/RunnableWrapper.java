/*
 * Delegates run to the wrapped Runnable with no added handling, so exceptions pass through
 * unchanged.
 */
package thread.task;

public final class RunnableWrapper implements Runnable {
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    public void run() {
        this.runnable.run();
    }
}

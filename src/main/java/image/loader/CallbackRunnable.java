/*
 * Posted by FutureWaiter to the main-thread handler; delivers the result to the waiter's callback
 * there.
 */
package image.loader;

public class CallbackRunnable implements Runnable {

    public final FutureWaiter waiter;
    public final Object result;

    public CallbackRunnable(FutureWaiter waiter, Object result) {
        this.waiter = waiter;
        this.result = result;
    }

    @Override
    public void run() {
        waiter.callback.onResult(result);
    }
}

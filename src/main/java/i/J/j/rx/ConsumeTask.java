/*
 * Calls the unwrapped inner consumer rather than the AsyncConsumer, so the value is not scheduled
 * again; any exception is printed and not rethrown.
 */
package i.J.j.rx;

public class ConsumeTask implements Runnable {
    public final AsyncConsumer asyncConsumer;
    public final Object value;

    public ConsumeTask(AsyncConsumer asyncConsumer, Object value) {
        this.asyncConsumer = asyncConsumer;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            AsyncConsumer.unwrap(asyncConsumer).accept(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package text.layout;

/**
 * Loads text layouts off the main thread: tasks are handed to the listener that runs them.
 */
public class AsyncLoader {

    /** Runs the loader's tasks (on a background thread). */
    public interface LoadListener {
        void execute(LoadTask task);
    }

    /** One layout to build. */
    public abstract static class LoadTask implements Runnable {
    }

    public LoadListener listener;

    public void setLoadListener(LoadListener listener) {
        this.listener = listener;
    }

    public void load(LoadTask task) {
        if (listener != null) {
            listener.execute(task);
        } else {
            task.run();
        }
    }
}

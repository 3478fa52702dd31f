/*
 * Hands each load task to one background thread, so tasks run one at a time in the order they were
 * submitted.
 */
package text.layout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs load tasks on a single background thread.
 */
public class AsyncTaskExecutor implements AsyncLoader.LoadListener {

    public final AsyncLoader loader;
    public ExecutorService executor;

    public AsyncTaskExecutor(final AsyncLoader loader) {
        this.loader = loader;
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void execute(final AsyncLoader.LoadTask task) {
        // The returned Future is dropped, so anything a task throws stays in it unseen.
        executor.submit(task);
    }
}

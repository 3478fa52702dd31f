package i.t.c.a.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Factories for single-thread executors whose threads carry readable names.
 */
public class NamedExecutors {

    /**
     * Creates a single-thread executor whose thread is created by a {@link NamedThreadFactory}.
     *
     * @param name the prefix of the thread name.
     */
    public static ExecutorService newSingleThreadExecutor(String name) {
        // Every call makes a new factory, so each executor gets its own pool number in its thread
        // names.
        return Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
    }

    /**
     * Creates a single-thread scheduled executor whose thread is created by a
     * {@link NamedThreadFactory}.
     *
     * @param name the prefix of the thread name
     */
    public static ScheduledExecutorService newSingleThreadScheduledExecutor(String name) {
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(name));
    }
}

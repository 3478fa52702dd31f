package app;

import android.app.Activity;

import e.b.D;

import java.lang.ref.WeakReference;

/**
 * Abstract base Runnable that runs work only if the activity
 * referenced by the {@link WeakReference} is still alive. Subclasses implement
 * {@link #doWork()} which is invoked from {@link #run()}; runtime exceptions are swallowed
 * unless {@code BuildConfig.DEBUG} is enabled.
 *
 * @param <T> activity type
 */
public abstract class ActivityTask<T extends Activity> implements Runnable {

    public final WeakReference<T> activityRef;

    public ActivityTask(T activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    @D
    public void run() {
        Activity ref = activityRef.get();
        // The weak reference lets the activity be collected; a finishing activity also skips the
        // work.
        if (ref == null || ref.isFinishing()) return;
        try {
            doWork();
        } catch (RuntimeException e) {
            // Only debug builds rethrow; release builds drop the exception silently.
            if (BuildConfig.DEBUG) throw e;
        }
    }

    @D
    public abstract void doWork();
}

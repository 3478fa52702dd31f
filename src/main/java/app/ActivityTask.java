package app;

import android.app.Activity;

import app.config.BuildConfig;

import androidx.annotation.MainThread;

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
    @MainThread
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

    @MainThread
    public abstract void doWork();
}

/*
 * Loading task that runs a Transformer on the first argument passed to doInBackground and hands
 * back its result.
 */
package app.dialog;

import androidx.fragment.app.FragmentActivity;

import app.functional.Transformer;

/**
 * A {@link LoadingTask} that applies the given task to its first parameter.
 */
public class BackgroundTask<T, R> extends LoadingTask<T, R> {
    public final LoadingTask.Builder builder;
    public final Transformer<T, R> task;

    public BackgroundTask(LoadingTask.Builder builder, FragmentActivity activity, Transformer<T, R> task) {
        super(activity);
        this.builder = builder;
        this.task = task;
    }

    @SafeVarargs
    @Override
    public final R doInBackground(T... params) {
        try {
            return task.apply(params[0]);
        } catch (Exception e) {
            return null;
        }
    }
}

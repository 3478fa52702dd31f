package app.dialog;

import androidx.fragment.app.FragmentActivity;

import app.functional.c_2;

/**
 * A {@link LoadingTask} that applies the given task to its first parameter.
 */
public class BackgroundTask extends LoadingTask {
    public final Builder builder;
    public final c_2 task;

    public BackgroundTask(Builder builder, FragmentActivity activity, c_2 task) {
        super(activity);
        this.builder = builder;
        this.task = task;
    }

    @Override
    public Object doInBackground(Object... params) {
        try {
            return task.apply(params[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // Casts to Integer[]; values of another array type would throw ClassCastException.
        super.onProgressUpdate((Integer[]) values);
    }
}

/*
 * Runnable posted to a progress bar's thread that applies a stored maximum and progress to the
 * fragment's bar. The bar is looked up when the task runs, so an update posted before
 * onDestroyView does nothing after it.
 */
package app.ui.widget;

/**
 * 进度更新任务
 *
 */
public class ProgressUpdateTask implements Runnable {
    public final ProgressDialogFragment fragment;
    public final int max;
    public final int progress;

    public ProgressUpdateTask(ProgressDialogFragment fragment, int max, int progress) {
        this.fragment = fragment;
        this.max = max;
        this.progress = progress;
    }

    @Override
    public void run() {
        try {
            // Checked again at run time, because onDestroyView may have cleared the bar after the
            // task was posted. Any error while setting the values is ignored.
            if (fragment.mProgress != null) {
                fragment.mProgress.setMax(max);
                fragment.mProgress.setProgress(progress);
            }
        } catch (Throwable e) {
        }
    }
}

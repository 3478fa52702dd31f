/*
 * Dismiss listener that forwards each dialog dismissal to the loading task's listener, read at
 * dismiss time, and does nothing when none is set.
 */
package app.dialog;

import android.content.DialogInterface;

public class DismissForwarder implements DialogInterface.OnDismissListener {
    public final LoadingTask loadingTask;

    public DismissForwarder(LoadingTask loadingTask) {
        this.loadingTask = loadingTask;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (loadingTask.mListener != null) {
            loadingTask.mListener.onDismiss(dialog);
        }
    }
}

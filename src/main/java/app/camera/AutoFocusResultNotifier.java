/*
 * Delivers a finished auto-focus result to the task's callback: success passes the manager back,
 * and failure calls onFailure with no arguments.
 */
package app.camera;

public class AutoFocusResultNotifier implements Runnable {
    public final AutoFocusTask task;
    public final boolean result;

    public AutoFocusResultNotifier(AutoFocusTask task, boolean result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if (result) {
            task.callback.onSuccess(task.manager);
        } else {
            task.callback.onFailure();
        }
    }
}

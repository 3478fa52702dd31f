/*
 * A Runnable posted to the UI thread that passes a compression error to the task's callback. At
 * run time it re-checks that a callback is set and the activity is alive, since either can change
 * after posting.
 */
package app.util;

public class CallbackErrorNotifier implements Runnable {
    public final Throwable error;
    public final ImageCompressor.CompressTask compressTask;

    public CallbackErrorNotifier(ImageCompressor.CompressTask compressTask, Throwable error) {
        this.compressTask = compressTask;
        this.error = error;
    }

    @Override
    public void run() {
        if (ImageCompressor.CompressTask.getCallback(compressTask) != null && !ImageCompressor.CompressTask.isTaskActivityGone(compressTask)) {
            ImageCompressor.CompressTask.getCallback(compressTask).onError(error);
        }
    }


}

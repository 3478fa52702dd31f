/*
 * A Runnable posted to the UI thread that calls onStart. When it runs, it first checks that the
 * task still has a callback and that the source activity is not gone.
 */
package app.util;

public class CallbackStartNotifier implements Runnable {
    public final ImageCompressor.CompressTask compressTask;

    public CallbackStartNotifier(ImageCompressor.CompressTask compressTask) {
        this.compressTask = compressTask;
    }

    @Override
    public void run() {
        if (ImageCompressor.CompressTask.getCallback(compressTask) != null && !ImageCompressor.CompressTask.isTaskActivityGone(compressTask)) {
            ImageCompressor.CompressTask.getCallback(compressTask).onStart();
        }
    }


}

/*
 * A Runnable posted to the UI thread that passes the compressed path to onCompressed. It first
 * re-checks that a callback exists and that the activity is still alive.
 */
package app.util;

public class CallbackSuccessNotifier implements Runnable {
    public final String path;
    public final ImageCompressor.CompressTask compressTask;


    public CallbackSuccessNotifier(ImageCompressor.CompressTask compressTask, String path) {
        this.compressTask = compressTask;
        this.path = path;
    }

    @Override
    public void run() {
        if (ImageCompressor.CompressTask.getCallback(compressTask) != null && !ImageCompressor.CompressTask.isTaskActivityGone(compressTask)) {
            ImageCompressor.CompressTask.getCallback(compressTask).onCompressed(path);
        }
    }


}

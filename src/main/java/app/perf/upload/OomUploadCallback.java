/*
 * Turns the outcome of one heap-dump upload into a single Boolean on an RxJava emitter. onSuccess
 * emits true, onError emits false for any code, and progress is ignored. PerfFileSender's
 * uploadHprofFile creates one per subscription.
 */
package app.perf.upload;

import java.io.File;

import io.reactivex.ObservableEmitter;

public class OomUploadCallback implements FileUploader.UploadListener {

    public final PerfFileSender perfFileSender;
    public final File file;
    public final ObservableEmitter<Boolean> emitter;

    public OomUploadCallback(PerfFileSender perfFileSender, File file, ObservableEmitter<Boolean> emitter) {
        this.perfFileSender = perfFileSender;
        this.file = file;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        emitter.onNext(true);
    }

    @Override
    public void onError(int code, String msg) {
        String message = "upload OOM fail: code=" + code
                + ", msg=" + msg + "; " + file.getAbsolutePath();
        emitter.onNext(false);
    }

    @Override
    public void onProgress(long total, long now) {
    }
}

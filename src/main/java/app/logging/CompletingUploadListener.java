/*
 * Bridges an upload listener to an RxJava emitter: each outcome reports itself to UploadCallbacks,
 * posts the result to the wrapped listener through LogManager, then completes the emitter.
 */
package app.logging;

import io.reactivex.Emitter;

public final class CompletingUploadListener implements UploadListener {
    public final UploadListener listener;
    public final Emitter<?> completer;

    public CompletingUploadListener(UploadListener listener, Emitter<?> completer) {
        this.listener = listener;
        this.completer = completer;
    }

    @Override
    public void onSuccess() {
        UploadCallbacks.onUploadSuccess(this);
        LogManager.postSuccess(listener);
        completer.onComplete();
    }

    @Override
    public void onError(int errorCode, String message) {
        UploadCallbacks.onUploadFailure(this, errorCode, message);
        LogManager.postError(listener, errorCode, message);
        // Failure also completes rather than signalling onError, so subscribers see the same
        // terminal event either way.
        completer.onComplete();
    }

    @Override
    public void onProgress(long completed, long total) {
        LogManager.postProgress(listener, completed, total);
    }
}

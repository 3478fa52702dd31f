/*
 * Feeds upload events into an RxJava emitter. Progress and success become UploadResult items keyed
 * by the upload key, while cancel and failure end the stream with a SendMsgThrowable.
 */
package app.im.dispatch;

import com.kwai.imsdk.internal.KwaiChatManager;
import com.kwai.imsdk.internal.UploadManager;
import io.reactivex.ObservableEmitter;

import java.util.Map;

public class UploadProgressSubscriber implements UploadManager.UploadCallback {
    public final KwaiChatManager manager;
    public final ObservableEmitter emitter;
    public final String key;
    public final long totalBytes;
    public long lastSentBytes;

    public UploadProgressSubscriber(KwaiChatManager manager, ObservableEmitter emitter, String key, long totalBytes) {
        this.manager = manager;
        this.emitter = emitter;
        this.key = key;
        this.totalBytes = totalBytes;
        this.lastSentBytes = 0;
    }

    @Override
    public void onCanceled() {
        // Cancel uses code -112 with an empty message; tryOnError does not pass the error to the
        // global handler when the emitter is already done or disposed.
        emitter.tryOnError(new KwaiChatManager.SendMsgThrowable(-112, ""));
    }

    @Override
    public void onFailure(int code, String message) {
        emitter.tryOnError(new KwaiChatManager.SendMsgThrowable(code, message));
    }

    @Override
    public void onProgress(float progress) {
        // Progress is a percentage: 50.0 of 1000 bytes gives 500. The cast truncates, so 0.05 of
        // 1000 gives 0, which equals the start value and emits nothing.
        long current = (long) ((progress * this.totalBytes) / 100.0f);
        if (current != this.lastSentBytes) {
            this.lastSentBytes = current;
            emitter.onNext(new KwaiChatManager.UploadResult(key, current));
        }
    }

    @Override
    public void onSuccess(String url) {
        // Success emits the full size with the URL, then completes the stream.
        emitter.onNext(new KwaiChatManager.UploadResult(key, totalBytes, url));
        emitter.onComplete();
    }

    // The remaining callbacks carry nothing the send pipeline uses.
    @Override
    public void onExtraInfo(Map<String, Object> map) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void setTaskId(String taskId) {
    }
}

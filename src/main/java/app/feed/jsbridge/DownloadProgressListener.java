package app.feed.jsbridge;

import com.kuaishou.athena.common.webview.model.JsDownloadParams;
import com.velbeno.download.DownloadTask;

import app.download.manager.TaskDownloadListener;
import app.res.JsInvokeHandler;

/**
 * Tells the page how a download it started goes: its callback gets a DownloadInfo with the url,
 * the percent done and the stage ("start", "progress", "pause", "complete", "cancel", "error").
 */
public class DownloadProgressListener extends TaskDownloadListener {
    public final JsBridge bridge;
    public final JsInvokeHandler handler;
    public final JsDownloadParams params;

    public DownloadProgressListener(JsBridge bridge, JsInvokeHandler handler, JsDownloadParams params) {
        this.bridge = bridge;
        this.handler = handler;
        this.params = params;
    }

    private void report(DownloadTask task, String stage, int result, String message) {
        JsDownloadParams.DownloadInfo info = new JsDownloadParams.DownloadInfo();
        info.mUrl = params.url;
        info.mPercent = task == null ? 0 : JsBridge.getProgressPercentOf(bridge, task);
        info.mStage = stage;
        info.mResult = result;
        info.mMsg = message;
        handler.callJsFunction(params.callback, info);
    }

    @Override
    public void onPending(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void onStarted(DownloadTask task) {
        report(task, "start", 1, null);
    }

    @Override
    public void onConnected(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    @Override
    public void onProgress(DownloadTask task, int soFarBytes, int totalBytes) {
        report(task, "progress", 1, null);
    }

    @Override
    public void onBlockComplete(DownloadTask task) {
    }

    @Override
    public void onCompleted(DownloadTask task) {
        JsDownloadParams.DownloadInfo info = new JsDownloadParams.DownloadInfo();
        info.mUrl = params.url;
        info.mPercent = 100;
        info.mStage = "complete";
        info.mResult = 1;
        handler.callJsFunction(params.callback, info);
    }

    @Override
    public void onPaused(DownloadTask task, int soFarBytes, int totalBytes) {
        report(task, "pause", 1, null);
    }

    @Override
    public void onResumed(DownloadTask task, int soFarBytes, int totalBytes) {
        report(task, "progress", 1, null);
    }

    @Override
    public void onWarn(DownloadTask task) {
    }

    @Override
    public void onRetry(DownloadTask task) {
    }

    @Override
    public void onCancelled(DownloadTask task) {
        report(task, "cancel", 1, null);
    }

    @Override
    public void onError(DownloadTask task, Throwable e) {
        report(task, "error", 412, e == null ? null : e.getMessage());
    }
}

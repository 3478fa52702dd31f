/*
 * Download listener that acts on only one event: onWarn shows a toast with a fixed string
 * resource, using the application instance. Every other callback has an empty body, so a subclass
 * can override just the events it handles.
 */
package app.download;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.download.DownloadTask;

import app.download.manager.TaskDownloadListener;

public class DownloadAdapter extends TaskDownloadListener {
    @Override
    public void onWarn(final DownloadTask task) {
        ToastUtil.showToast(KwaiApp.theApp.getString(R.string.Fah));
    }

    @Override
    public void onStarted(DownloadTask task) {

    }

    @Override
    public void onRetry(DownloadTask task) throws Throwable {

    }

    @Override
    public void onPending(DownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onProgress(DownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onPaused(DownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onError(DownloadTask task, Throwable e) {

    }

    @Override
    public void onCompleted(DownloadTask task) {

    }

    @Override
    public void onCancelled(DownloadTask task) {

    }

    @Override
    public void onBlockComplete(DownloadTask task) {

    }

    @Override
    public void onConnected(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onResumed(DownloadTask task, int soFarBytes, int totalBytes) {

    }
}

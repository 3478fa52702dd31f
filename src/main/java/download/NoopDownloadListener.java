package download;

import app.sdk.im.dispatch.transfer.DownloadCallback;

/**
 * Listener that ignores every callback, used when no listener is registered for a task id.
 */
public final class NoopDownloadListener extends DownloadCallback.Listener {

    @Override
    public void onSuccess(int key, String path) {

    }
}

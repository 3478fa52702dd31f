/*
 * Overrides only onSuccess, with an empty body; ListenerAdapter uses it as the fallback listener.
 */
package download;

import imsdk.download.DownloadManager;

public final class NoopDownloadListener extends DownloadManager.DownloadListener2 {

    @Override
    public void onSuccess(int key, String path) {

    }
}

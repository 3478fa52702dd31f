/*
 * Starts a download through the app's DownloadManager when a page triggers one, but only if the
 * page being shown has an allowed host.
 */
package app.res;

import com.tencent.smtt.sdk.DownloadListener;
import com.velbeno.download.DownloadTask;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.download.manager.DownloadManager;
import app.net.host.HostValidator;

public class WebViewDownloadListener implements DownloadListener {
    public final KwaiWebView webView;

    public WebViewDownloadListener(KwaiWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        String currentUrl = webView.getUrl();
        // Only the host of the current page is checked; the download URL is passed on without a
        // host check.
        if (!HostValidator.isAllowedHost(currentUrl)) {
            return;
        }
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(url);
        request.setNotificationVisibility(3);
        DownloadManager.getInstance().download(request);
    }
}

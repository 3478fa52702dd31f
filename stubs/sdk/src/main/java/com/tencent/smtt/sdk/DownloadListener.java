// Stand-in for com.tencent.smtt.sdk.DownloadListener of the Tencent X5/TBS web view SDK (not served on
// any registry): the web view asks it to handle a download, as android.webkit.DownloadListener does.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
    @Override
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}

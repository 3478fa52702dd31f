// Stand-in for com.tencent.smtt.sdk.WebChromeClient of the Tencent X5/TBS web view SDK (not served on any registry). The stand-in has no
// X5 kernel: it hands on to the system android.webkit web view.
package com.tencent.smtt.sdk;

import android.net.Uri;

/** Page progress, title and file chooser callbacks. */
public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** The page asks for one file; call back with its Uri, or null when none is chosen. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    /**
     * The page asks for files; by default this goes to openFileChooser with the first accepted
     * type, and the one chosen Uri is handed back as the list.
     */
    public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> filePathCallback,
            FileChooserParams params) {
        String[] types = params == null ? null : params.getAcceptTypes();
        String acceptType = types != null && types.length > 0 ? types[0] : "";
        String capture = params != null && params.isCaptureEnabled() ? "*" : "";
        openFileChooser(uri -> filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri}), acceptType, capture);
        return true;
    }

    /** What the page's file input asks for. */
    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();
    }
}

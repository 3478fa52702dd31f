/*
 * Pairs a view handed out by WebViewPool.obtain with a flag telling the caller whether to load its
 * page. The flag is false only when a reused idle view still shows the pool's default URL.
 */
package app.webview.pool;

import com.velbeno.drabelia.webview.KwaiWebView;

public class PooledWebView {
    public KwaiWebView webView;
    public boolean needsReload;
    public PooledWebView(KwaiWebView webView, boolean needsReload) {
        this.webView = webView;
        this.needsReload = needsReload;
    }

    public boolean isNeedsReload() {
        return needsReload;
    }

    public KwaiWebView getWebView() {
        return webView;
    }
}

/*
 * Cleans up preloaded pages that did not finish on real content. When loading finishes with no
 * back history, an empty URL or about:blank, the view is taken from the manager and destroyed. The
 * lookup uses the URL given at construction, not the one reported by the callback.
 */
package app.webdialog;

import com.kuaishou.athena.common.webview.DefaultWebView;

import app.helper.StringUtils2;

public class PageLoadListener implements DefaultWebView.PageLoadListener {
    private final WebDialogManager manager;
    private final String url;

    public PageLoadListener(WebDialogManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onPageFinished(String url, boolean canGoBack) {
        if (!canGoBack || StringUtils2.isEmpty(url) || url.equals("about:blank")) {
            DefaultWebView webView = manager.takeView(this.url);
            if (webView != null) {
                manager.destroyView(webView);
            }
        }
    }
}

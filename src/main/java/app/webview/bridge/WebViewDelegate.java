/*
 * Subclass of HybridSecurityPolicy that keeps a reference to the YodaBaseWebView it was
 * constructed with.
 */
package app.webview.bridge;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.hybrid.HybridSecurityPolicy;

public class WebViewDelegate extends HybridSecurityPolicy {

    public final YodaBaseWebView view;

    public WebViewDelegate(YodaBaseWebView view) {
        super();
        this.view = view;
    }

}

/*
 * Supplies the bridge WebViewClient and WebChromeClient objects for a web view.
 */
package yoda.manager;

import app.webview.bridge.BridgeChromeClient;
import app.webview.bridge.BridgeWebViewClient;

public interface WebClientProvider {

    BridgeWebViewClient getWebViewClient();

    BridgeChromeClient getWebChromeClient();
}

package yoda.manager;

import app.sdk.yoda.bridge.ListHost;
import app.sdk.yoda.bridge.PageClientHost;

public interface WebClientProvider {

    PageClientHost getWebViewClient();

    ListHost getWebChromeClient();
}

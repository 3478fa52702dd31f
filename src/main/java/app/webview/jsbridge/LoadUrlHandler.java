/*
 * Opens the URL the page passes in a new KwaiWebviewActivity, started from the bridge's activity.
 */
package app.webview.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsWebUrlParams;
import com.kuaishou.athena.h5.kwai.KwaiWebviewActivity;
import com.velbeno.drabelia.webview.KwaiWebView;

public class LoadUrlHandler extends BaseJsHandler<JsWebUrlParams> {
    private final JsBridge bridge;

    public LoadUrlHandler(JsBridge bridge, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridge = bridge;
    }

    @Override
    public void handle(JsWebUrlParams model) throws Exception {
        // model.url is passed on as given; a null model from empty JSON throws, and doWork prints
        // the error.
        KwaiWebviewActivity.openUrl(bridge.context, model.url);
    }
}

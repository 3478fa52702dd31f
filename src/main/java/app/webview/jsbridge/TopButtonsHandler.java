/*
 * Forwards the page's resetTopButtons call to the bridge's TopButtonListener; the parsed model,
 * including any callback, is not used.
 */
package app.webview.jsbridge;

import android.content.Context;

import com.velbeno.drabelia.webview.JsCallbackParams;
import com.velbeno.drabelia.webview.KwaiWebView;

public class TopButtonsHandler extends BaseJsHandler<JsCallbackParams> {
    private final JsBridge bridge;

    public TopButtonsHandler(JsBridge bridge, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridge = bridge;
    }

    @Override
    public void handle(JsCallbackParams model) throws Exception {
        // When no listener is registered, the call does nothing.
        if (bridge.topButtonListener != null) {
            bridge.topButtonListener.onTopButtonClick();
        }
    }
}

/*
 * Shows a toast with the text the page sends, on the UI thread where doWork runs handle.
 */
package app.webview.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsToastParams;
import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.drabelia.webview.KwaiWebView;

public class ToastHandler extends BaseJsHandler<JsToastParams> {
    private final JsBridge bridge;

    public ToastHandler(JsBridge bridge, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridge = bridge;
    }

    @Override
    public void handle(JsToastParams model) throws Exception {
        // A null model from empty JSON throws here, and doWork only prints the exception.
        ToastUtil.showToast(model.text);
    }
}

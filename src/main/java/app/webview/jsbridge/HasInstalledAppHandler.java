/*
 * Tells the page whether a package is installed, replying to model.mCallback with a success result
 * or with an error result carrying code -1.
 */
package app.webview.jsbridge;

import android.content.Context;

import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;
import com.velbeno.drabelia.webview.jsmodel.system.JsAppIdentifierParams;
import com.velbeno.utility.SystemUtil;

public class HasInstalledAppHandler extends BaseJsHandler<JsAppIdentifierParams> {
    private final JsBridge bridge;

    public HasInstalledAppHandler(JsBridge bridge, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridge = bridge;
    }

    @Override
    public void handle(JsAppIdentifierParams model) {
        // Needs a non-null model; empty JSON leaves it null, and the resulting exception is
        // printed by doWork without any reply.
        if (SystemUtil.isInstalled(bridge.context, model.mIdentifier)) {
            callJs(model.mCallback, new JsSuccessResult());
        } else {
            callJs(model.mCallback, new JsErrorResult(-1L, null));
        }
    }
}

/*
 * Tells the page whether the app named by the given identifier is installed, checking through
 * SystemUtil with the bridge context.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;
import com.velbeno.drabelia.webview.jsmodel.system.JsAppIdentifierParams;
import com.velbeno.utility.SystemUtil;

import app.res.JsInvokeHandler;

public class AppInstalledJsHandler extends JsInvokeHandler<JsAppIdentifierParams> {
    public final JsBridge.JsApi api;

    public AppInstalledJsHandler(JsBridge.JsApi api, Context context, KwaiWebView kwaiWebView) {
        super(context, kwaiWebView);
        this.api = api;
    }

    @Override
    public void handleResult(JsAppIdentifierParams params) {
        if (SystemUtil.isInstalled(api.bridge.context, params.mIdentifier)) {
            callJsFunction(params.mCallback, new JsSuccessResult());
        } else {
            // An app that is not installed is reported as an error with code -1 and no message,
            // rather than as a success carrying false.
            callJsFunction(params.mCallback, new JsErrorResult(-1L, null));
        }
    }
}

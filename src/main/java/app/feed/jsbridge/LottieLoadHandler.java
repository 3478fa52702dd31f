/*
 * Loads a bundled Lottie script asset into the page on request and reports the outcome to the
 * page's callback.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsActionParam;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.res.JsInvokeHandler;

public class LottieLoadHandler extends JsInvokeHandler<JsActionParam> {
    public LottieLoadHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsActionParam jsActionParam) {
        // Success replies with JsSuccessResult. Any error from the load replies with code 412 and
        // an empty message.
        loadAssetScript("js/lottie_light_min.js")
                .subscribe(
                        res -> callJsFunction(jsActionParam.callback,new JsSuccessResult()),
                        throwable -> callJsFunction(jsActionParam.callback,new JsErrorResult(412,""))
                );
    }
}

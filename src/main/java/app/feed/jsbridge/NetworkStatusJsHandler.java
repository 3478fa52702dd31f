/*
 * Reports whether the device has a network connection, judged with the bridge context, as a
 * boolean in the data field of the reply. The reply is sent every time, so the page always gets
 * true or false.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsActionParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.webview.jsbridge.model.DataResult;
import app.NetworkUtil;
import app.res.JsInvokeHandler;

public class NetworkStatusJsHandler extends JsInvokeHandler<JsActionParam> {

    public final JsBridge.JsApi api;

    public NetworkStatusJsHandler(JsBridge.JsApi api, Context context, KwaiWebView webView) {
        super(context, webView);
        this.api = api;
    }

    @Override
    public void handleResult(JsActionParam data) throws Exception {
        DataResult result = new DataResult();
        result.data = NetworkUtil.isNetworkConnected(api.bridge.context);
        callJsFunction(data.callback, result);
    }
}

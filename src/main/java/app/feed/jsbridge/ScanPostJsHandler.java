/*
 * POSTs the page's parameters to the given URL through the scan API service. It returns the parsed
 * response map as DataResult data, or an error via JsBridge.sendErrorTo. Unlike
 * NetworkRequestJsHandler, there is no method choice and no separate query map; the parameters
 * string is passed unchanged.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.common.webview.model.JsNetworkParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.webview.jsbridge.model.DataResult;
import app.helper.StringUtils2;
import app.res.JsInvokeHandler;

public class ScanPostJsHandler extends JsInvokeHandler<JsNetworkParam> {
    public final JsBridge.JsApi api;
    public ScanPostJsHandler(JsBridge.JsApi api, Context context, KwaiWebView webView) {
        super(context, webView);
        this.api = api;
    }

    @Override
    public void handleResult(final JsNetworkParam data) throws Exception {
        // Connectivity is checked through the bridge with this handler and the page's callback
        // before the POST is issued.
        JsBridge.ensureNetworkFor(api.bridge, this, data.callback);

        StringUtils2.handleResponse(KwaiApp.getScanApiService().doPost(data.urlString, data.parameters))
                .subscribe((stringObjectMap) -> {
                        final DataResult result = new DataResult();
                        result.data = stringObjectMap;
                            callJsFunction(data.callback, result);
                        }, (throwable) -> {
                            JsBridge.sendErrorTo(api.bridge, this, data.callback, throwable);
                        });
    }


}

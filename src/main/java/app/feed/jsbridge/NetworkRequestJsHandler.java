/*
 * Performs an HTTPS request for the page and returns the parsed response map in a DataResult, or
 * an error through JsBridge.sendErrorTo. Only the exact method "GET" takes the GET path; any other
 * value, including "get" or null, is sent as a POST.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.common.webview.model.JsNetworkParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.webview.jsbridge.model.DataResult;
import app.net.GsonHolder;
import app.helper.StringUtils2;
import app.res.JsInvokeHandler;

import java.util.HashMap;
import java.util.Map;

public class NetworkRequestJsHandler extends JsInvokeHandler<JsNetworkParam> {
    public final JsBridge.JsApi api;
    public NetworkRequestJsHandler(JsBridge.JsApi api, Context context, KwaiWebView webView) {
        super(context, webView);
        this.api = api;
    }

    @Override
    public void handleResult(final JsNetworkParam data) throws Exception {
        JsBridge.ensureNetworkFor(api.bridge, this, data.callback);

        if ("GET".equals(data.method)) {
            // Both JSON strings are parsed into maps. A null result, as from a null input, is
            // replaced below by an empty map so doGet never receives null.
            Map<String, String> param = GsonHolder.gsonMap.fromJson(data.parameters, Map.class);
            Map<String, String> getParam = GsonHolder.gsonMap.fromJson(data.getParameters, Map.class);
            if (param == null) {
                param = new HashMap<>();
            }
            if (getParam == null) {
                getParam = new HashMap<>();
            }
            StringUtils2.handleResponse(KwaiApp.getHttpsApiService().doGet(data.urlString, param, getParam))
                    .subscribe(
                    (stringObjectMap) -> {
                        final DataResult result = new DataResult();
                        // The response map becomes the data field, so the page reads the server
                        // payload under data.
                        result.data = stringObjectMap;
                        callJsFunction(data.callback, result);
                    },
                    (throwable) -> JsBridge.sendErrorTo(api.bridge, this, data.callback, throwable));
        } else {
            // For a POST, the body goes through as the raw parameters string from the page, while
            // the query parameters are still parsed into a map, which is empty when absent.
            Map<String, String> getParam = GsonHolder.gsonMap.fromJson(data.getParameters, Map.class);
            if (getParam == null) {
                getParam = new HashMap<>();
            }

            StringUtils2.handleResponse(KwaiApp.getHttpsApiService().doPost(data.urlString, data.parameters, getParam))
                    .subscribe((stringObjectMap) -> {
                            final DataResult result = new DataResult();
                            result.data = stringObjectMap;
                            callJsFunction(data.callback, result);
                    }, (throwable) -> {
                            JsBridge.sendErrorTo(api.bridge, this, data.callback, throwable);
                    });
        }
    }
}

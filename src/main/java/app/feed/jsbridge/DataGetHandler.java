/*
 * Lets the web page read a value by key from the bridge's page data listener. It replies with the
 * value wrapped in a DataResult, or with an error.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsDataParam;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.helper.StringUtils2;
import app.res.JsInvokeHandler;
import app.res.JsPlugin;
import app.webview.jsbridge.model.DataResult;

public class DataGetHandler extends JsInvokeHandler<JsDataParam> {
    public DataGetHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsDataParam param) {
        // An empty key fails with code 412 "empty name" before the listener is consulted.
        if (StringUtils2.isEmpty(param.key)) {
            callJsFunction(param.callback,new JsErrorResult(412,"empty name"));
        } else {
            JsPlugin.DataListener dataListener = bridgeHandlers.bridge.pageListener;
            // A missing listener and a null value from the listener are treated alike: both reply
            // 412 "empty value".
            Object data = dataListener == null ? null : dataListener.getData(param.key);
            if (data == null) {
                callJsFunction(param.callback,new JsErrorResult(412,"empty value"));
            } else {
                DataResult dataResult = new DataResult();
                dataResult.data = data;
                callJsFunction(param.callback,dataResult);
            }
        }
    }
}

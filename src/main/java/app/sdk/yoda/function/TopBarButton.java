package app.sdk.yoda.function;

import org.json.JSONObject;

import yoda.manager.ManagerDispatcher;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** ui.setTopBarButton {"buttonId", "image" or "text", "onClick", "role", "viewType"}: adds a button to the top bar. */
public class TopBarButton extends YodaBridgeFunction {

    public TopBarButton(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        JSONObject json = parseParams(params);
        String buttonId = requireString(json, "buttonId");
        if (mWebView.getRunTimeState() != null) {
            mWebView.getRunTimeState().addTitleButtonInfoMap(buttonId, json);
        }
        ManagerDispatcher.onTitleBarUpdate(params, mWebView);
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}

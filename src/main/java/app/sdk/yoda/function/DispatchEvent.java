package app.sdk.yoda.function;

import org.json.JSONObject;

import app.sdk.yoda.event.PageLoadTracker;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** event.dispatchEvent {"type", "data"}: sends the event to the listeners of its type in every open Yoda page. */
public class DispatchEvent extends YodaBridgeFunction {

    public DispatchEvent(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        JSONObject json = parseParams(params);
        String type = requireString(json, "type");
        Object data = json.opt("data");
        PageLoadTracker.getInstance().sendEventToAll(type, data == null ? null : data.toString());
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}

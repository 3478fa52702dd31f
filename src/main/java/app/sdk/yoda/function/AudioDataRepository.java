package app.sdk.yoda.function;

import com.kwai.yoda.model.LaunchModel;

import org.json.JSONObject;

import app.util4.JsonUtils;
import app.webview.bridge.LaunchOptionsParser;
import yoda.manager.ManagerDispatcher;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** webview.open {"url", "launchOptions"}: opens the url in a new Yoda page with the given launch options. */
public class AudioDataRepository extends YodaBridgeFunction {

    public AudioDataRepository(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        JSONObject json = parseParams(params);
        String url = requireString(json, "url");
        LaunchModel launchModel = new LaunchModel.Builder(url).build();
        JSONObject options = json.optJSONObject("launchOptions");
        if (options != null) {
            LaunchOptionsParser.applyOptionMap(JsonUtils.toMap(options), launchModel);
        }
        ManagerDispatcher.launchPage(mWebView, launchModel);
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}

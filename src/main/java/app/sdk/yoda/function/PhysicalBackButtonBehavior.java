package app.sdk.yoda.function;

import com.kwai.yoda.bridge.YodaException;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** ui.setPhysicalBackButtonBehavior {"behavior"}: what the back key does ("none", "close", "backOrClose", or a page function). */
public class PhysicalBackButtonBehavior extends YodaBridgeFunction {

    public PhysicalBackButtonBehavior(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        String behavior = requireString(parseParams(params), "behavior");
        if (mWebView.getRunTimeState() == null) {
            throw new YodaException(RESULT_FAILED, "page not launched");
        }
        mWebView.getRunTimeState().setPhysicalBackBehavior(behavior);
        callBackSuccess(namespace, command, params, callbackId, null);
    }
}

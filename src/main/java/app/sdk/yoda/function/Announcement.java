package app.sdk.yoda.function;

import app.sdk.yoda.event.PageLoadTracker;
import app.yoda.logger.YodaEventLogger;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.YodaBridgeFunction;

/** event.addEventListener {"type"}: the page listens to events of the type; each event answers this call's callback. */
public class Announcement extends YodaBridgeFunction {

    public Announcement(YodaBaseWebView webView) {
        super(webView);
    }

    @Override
    public void handle(String namespace, String command, String params, String callbackId) throws Exception {
        String type = requireString(parseParams(params), "type");
        PageLoadTracker.getInstance().addEventListener(mWebView, type, callbackId);
        YodaEventLogger.reportInvokeEvent(mWebView, mInvokeTime, namespace, command, params, RESULT_OK, null);
    }
}

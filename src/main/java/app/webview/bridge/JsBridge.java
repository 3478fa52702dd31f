/*
 * Exposes one JavaScript entry point, invoke, through which page script calls native handlers.
 * Handlers are registered in two maps, internal and product, keyed by namespace and then by
 * function name. Results go back to the page by evaluating a call to the global
 * __yodaBridgeCallback__ with the callback id and a JSON-like argument, and most outcomes are also
 * reported through YodaEventLogger. invoke handles three cases: the inject-finished event marks
 * the web view injected, the can-I-use query reports whether a handler exists, and any other call
 * must pass the security checker before dispatch, with internal handlers taking precedence.
 */
package app.webview.bridge;

import static app.webview.bridge.BridgeScripts.CALL_LOG_FORMAT;
import static app.webview.bridge.BridgeScripts.CAN_I_USE_METHOD;
import static app.webview.bridge.BridgeScripts.CAN_USE_RESULT_FORMAT;
import static app.webview.bridge.BridgeScripts.INJECT_FINISHED_EVENT;

import android.webkit.JavascriptInterface;

import androidx.annotation.RestrictTo;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import app.AppContextHolder;
import app.util3.EventChecks;
import app.kit.webview.handler.BridgeHandler;
import app.yoda.logger.YodaEventLogger;
import app.util4.JsonUtils;
import app.util4.LogUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p> 处理桥代码
 */
public class JsBridge {

    public static final String TAG = "o";

    /**
     * Held weakly so the bridge does not keep the web view alive; every use reads it again and
     * skips the work if it is gone.
     */
    public WeakReference<YodaBaseWebView> webViewRef;
    /**
     * Maps namespace to function name to handler, and is consulted before productHandlers for the
     * same pair.
     */
    public Map<String, Map<String, BridgeHandler>> internalHandlers = new HashMap<>(); // YodaApi
    public Map<String, Map<String, BridgeHandler>> productHandlers = new HashMap<>(); // JavaApi

    public JsBridge(YodaBaseWebView yodaWebView) {
        webViewRef = new WeakReference<>(yodaWebView);
    }

    /**
     * The script calls __yodaBridgeCallback__ only if it is a function. The callback id is placed
     * inside single quotes, and callbackArgs is inserted as raw script.
     */
    private void runCallback(String callbackUrl, String callbackArgs) {
        final YodaBaseWebView webView = webViewRef.get();
        if (webView != null) {
            String executeScript = JsonUtils.format("typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__('%s', %s)", callbackUrl, callbackArgs);
            // Posted to the UI thread because invoke is called on WebView's JavaScript bridge
            // thread, not the main thread.
            EventChecks.runOnUiThread(() -> webView.evaluateJavascript(executeScript));
        }
    }

    private void invokeHandler(final YodaBaseWebView webView,
                               final BridgeHandler bridgeHandler,
                               final long timestamp,
                               final String productName,
                               final String functionName,
                               final String paramsString,
                               final String callbackId) {
        // A null handler means the name is not registered: the page gets result 125004 with an
        // empty message, and the log records "function no exist".
        if (bridgeHandler != null) {
            String callbackArgs = null;
            try {
                bridgeHandler.setInvokeTime(timestamp);
                bridgeHandler.handle(productName, functionName, paramsString, callbackId);
            } catch (Exception e) {
                // A YodaException supplies its own result code; any other exception gets 125002.
                // For example, message boom gives {'result':125002,'message':'boom'}. On success,
                // no callback is sent from here.
                if (e instanceof YodaException) {
                    YodaException yodaException = (YodaException) e;
                    callbackArgs = JsonUtils.format("{'result':%d,'message':'%s'}", yodaException.getResult(), e.getMessage());
                    runCallback(callbackId, callbackArgs);
                    YodaEventLogger.reportInvokeEvent(webView, timestamp, productName,
                            functionName, paramsString, yodaException.getResult(), e.getMessage());
                } else {
                    callbackArgs = JsonUtils.format("{'result':%d,'message':'%s'}", 125002, e.getMessage());
                    runCallback(callbackId, callbackArgs);
                    YodaEventLogger.reportInvokeEvent(webView, timestamp, productName,
                            functionName, paramsString, 125002, e.getMessage());
                }
            }
        } else {
            String callbackArgs = JsonUtils.format("{'result':%d,'message':'%s'}", 125004, JsonUtils.EMPTY_STRING);
            runCallback(callbackId, callbackArgs);
            YodaEventLogger.reportInvokeEvent(webView, timestamp, productName,
                    functionName, paramsString, 125004, "function no exist");
        }
    }

    /**
     * Unlike runCallback, this looks up the web view on the UI thread at run time, and a null
     * callbackArgs suppresses the call.
     */
    public void sendCallback(final String callbackUrl, final String callbackArgs) {
        EventChecks.runOnUiThread(() -> {
            YodaBaseWebView nativeWebView = webViewRef.get();
            if (nativeWebView != null && callbackArgs != null) {
                String executeScript = JsonUtils.format("typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__('%s', %s)", callbackUrl, callbackArgs);
                nativeWebView.evaluateJavascript(executeScript);
            }
        });
    }

    /**
     * After this, every invoke falls to the not-registered path until handlers are registered
     * again; BridgeChromeClient calls it when the load URL fails the security check.
     */
    public void clearHandlers() {
        if (productHandlers != null) {
            productHandlers.clear();
        }
        if (internalHandlers != null) {
            internalHandlers.clear();
        }
    }

    /**
     * @param namespace 命名空间
     * @param handler handler处理函数
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void registerInternalHandler(String namespace, String name, BridgeHandler handler) {
        // Creates the namespace map on first use; registering the same name again replaces the
        // earlier handler.
        if (internalHandlers != null) {
            Map<String, BridgeHandler> functionMap = internalHandlers.get(namespace);
            if (functionMap == null) {
                functionMap = new HashMap<>();
            }
            functionMap.put(name, handler);
            internalHandlers.put(namespace, functionMap);
        }
    }

    /**
     * JavaApi入口
     */
    @JavascriptInterface
    public void invoke(String productName, String functionName, String paramsString, final String callbackId) {
        LogUtils.verbose(TAG, JsonUtils.format(CALL_LOG_FORMAT, productName, functionName, paramsString, callbackId));

        long timestamp = System.currentTimeMillis();
        final YodaBaseWebView webView = webViewRef.get();
        // With the web view gone, runCallback has nothing to evaluate, so this outcome reaches
        // only the event log.
        if (webView == null) {
            String callbackArgs = JsonUtils.format("{'result':%d,'message':'%s'}", 125002, "web view is empty");
            runCallback(callbackId, callbackArgs);
            YodaEventLogger.reportInvokeEvent(null, timestamp, productName, functionName, paramsString, 125002, "web view is empty");
            return;
        }

        /**
         * 通过收到对应事件来判断对应页面是否已经就绪
         */
        if (INJECT_FINISHED_EVENT.equalsIgnoreCase(functionName)) {
            webView.setInjected(true);
            webView.logTimeDataTypeEvent("bridge_ready");
        } else if (CAN_I_USE_METHOD.equalsIgnoreCase(functionName)) {
            try {
                // Params must be a JSON object with string fields name and namespace; a parse
                // failure or a missing field is answered with 125013 and the exception message.
                JSONObject jsonObject = new JSONObject(paramsString);
                String canIuseFuncName = jsonObject.getString("name");
                String canIuseFuncNamespace = jsonObject.getString("namespace");

                // True when either map holds a handler for that namespace and name; the reply
                // fills CAN_USE_RESULT_FORMAT with 1 and the boolean, and 1 is logged in both
                // cases.
                boolean isPrivateFunc = internalHandlers != null && internalHandlers.get(canIuseFuncNamespace) != null && internalHandlers.get(canIuseFuncNamespace).get(canIuseFuncName) != null;
                if (isPrivateFunc || (productHandlers != null && productHandlers.get(canIuseFuncNamespace) != null && productHandlers.get(canIuseFuncNamespace).get(canIuseFuncName) != null)) {
                    String callbackJson = JsonUtils.format(CAN_USE_RESULT_FORMAT, 1, true);
                    runCallback(callbackId, callbackJson);
                    YodaEventLogger.reportInvokeEvent(webView, timestamp, productName, functionName, paramsString, 1, null);
                } else {
                    String callbackJson = JsonUtils.format(CAN_USE_RESULT_FORMAT, 1, false);
                    runCallback(callbackId, callbackJson);
                    YodaEventLogger.reportInvokeEvent(webView, timestamp, productName, functionName, paramsString, 1, "bridge invalid");
                }
            } catch (Exception e) {
                String callbackArgs = JsonUtils.format("{'result':%d,'message':'%s'}", 125013, e.getMessage());
                runCallback(callbackId, callbackArgs);
                e.printStackTrace();
            }
        } else {
            // Both the call itself and the current load URL must pass; failing either one answers
            // 125013.
            if (!webView.mSecurityPolicyChecker.checkInvoke(productName, functionName, paramsString)
                    || !webView.mSecurityPolicyChecker.checkUrl(webView.getLoadUrl())) {
                String callbackArgs = JsonUtils.format("{'result':%d,'message':'%s'}", 125013, "SecurityPolicyChecker return false");
                runCallback(callbackId, callbackArgs);
                YodaEventLogger.reportInvokeEvent(webView, timestamp, productName, functionName, paramsString, 125013, "SecurityPolicyChecker return false");
            } else {
                // If both maps hold the same namespace and name, the internal handler runs and the
                // product handler is ignored.
                BridgeHandler internalHandler = internalHandlers != null && internalHandlers.get(productName) != null ? internalHandlers.get(productName).get(functionName) : null;
                BridgeHandler javaHandler = productHandlers != null && productHandlers.get(productName) != null ? productHandlers.get(productName).get(functionName) : null;

                if (internalHandler == null && javaHandler == null) {
                    // A null handler is passed on purpose, so the not-registered reply and report
                    // are built in one place.
                    invokeHandler(webView, null, timestamp, productName, functionName, paramsString, callbackId);
                } else if (internalHandler != null) {
                    invokeHandler(webView, internalHandler, timestamp, productName, functionName, paramsString, callbackId);
                } else {
                    invokeHandler(webView, javaHandler, timestamp, productName, functionName, paramsString, callbackId);
                }
            }
        }
    }

    /**
     * @param handler handler处理函数
     */
    @Deprecated
    public void registerDefaultHandler(String name, BridgeHandler handler) {
        // Registers under the product name from the app's common params, which serves as the
        // namespace for this older entry point.
        registerProductHandler(AppContextHolder.get().getCommonParams().getProductName(), name, handler);
    }

    /**
     * Same create-on-first-use and replace-on-duplicate rule as registerInternalHandler, but
     * stored in productHandlers.
     */
    public void registerProductHandler(String namespace, String name, BridgeHandler handler) {
        if (productHandlers != null) {
            Map<String, BridgeHandler> functionMap = productHandlers.get(namespace);
            if (functionMap == null) {
                functionMap = new HashMap<>();
            }
            functionMap.put(name, handler);
            productHandlers.put(namespace, functionMap);
        }
    }

}

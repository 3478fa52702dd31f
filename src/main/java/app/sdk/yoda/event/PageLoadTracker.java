package app.sdk.yoda.event;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.yoda.logger.YodaEventLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The events a page listens to (event.addEventListener): for each web view, the callback ids the
 * page registered by event type. sendEvent answers each of them with {"result":1,"type","data"};
 * a new page start drops the listeners of the page before.
 */
public class PageLoadTracker {

    private static final PageLoadTracker INSTANCE = new PageLoadTracker();

    private final Map<YodaBaseWebView, Map<String, Set<String>>> mListeners = new WeakHashMap<>();

    public static PageLoadTracker getInstance() {
        return INSTANCE;
    }

    /** A page starts loading in the view: the listeners of its previous page are gone. */
    public synchronized void trackPageStart(YodaBaseWebView webView) {
        mListeners.remove(webView);
    }

    public synchronized void addEventListener(YodaBaseWebView webView, String type, String callbackId) {
        if (webView == null || type == null || callbackId == null) {
            return;
        }
        Map<String, Set<String>> byType = mListeners.get(webView);
        if (byType == null) {
            byType = new HashMap<>();
            mListeners.put(webView, byType);
        }
        Set<String> callbacks = byType.get(type);
        if (callbacks == null) {
            callbacks = new LinkedHashSet<>();
            byType.put(type, callbacks);
        }
        callbacks.add(callbackId);
    }

    /** Removes the listeners of the type, or all of the view's listeners when type is null. */
    public synchronized void removeEventListener(YodaBaseWebView webView, String type) {
        Map<String, Set<String>> byType = mListeners.get(webView);
        if (byType == null) {
            return;
        }
        if (type == null) {
            byType.clear();
        } else {
            byType.remove(type);
        }
    }

    public synchronized boolean hasEventListener(YodaBaseWebView webView, String type) {
        Map<String, Set<String>> byType = mListeners.get(webView);
        Set<String> callbacks = byType == null ? null : byType.get(type);
        return callbacks != null && !callbacks.isEmpty();
    }

    /** Sends the event to the view's listeners of its type; data is JSON text or plain text. */
    public void sendEvent(YodaBaseWebView webView, String type, String data) {
        if (webView == null || type == null) {
            return;
        }
        List<String> callbacks;
        synchronized (this) {
            Map<String, Set<String>> byType = mListeners.get(webView);
            Set<String> set = byType == null ? null : byType.get(type);
            callbacks = set == null ? new ArrayList<>() : new ArrayList<>(set);
        }
        if (callbacks.isEmpty()) {
            YodaEventLogger.reportEmitEvent(webView, type, 125004, data, "no listener");
            return;
        }
        String message = buildMessage(type, data);
        for (String callbackId : callbacks) {
            webView.getJavascriptBridge().sendCallback(callbackId, message);
        }
        YodaEventLogger.reportEmitEvent(webView, type, 1, data, null);
    }

    /** Sends the event to the listeners of its type in every live web view. */
    public void sendEventToAll(String type, String data) {
        List<YodaBaseWebView> views;
        synchronized (this) {
            views = new ArrayList<>(mListeners.keySet());
        }
        for (YodaBaseWebView view : views) {
            if (view != null && hasEventListener(view, type)) {
                sendEvent(view, type, data);
            }
        }
    }

    private static String buildMessage(String type, String data) {
        JSONObject message = new JSONObject();
        try {
            message.put("result", 1);
            message.put("type", type);
            if (data != null) {
                Object value;
                try {
                    value = new JSONObject(data);
                } catch (JSONException notAnObject) {
                    value = data;
                }
                message.put("data", value);
            }
        } catch (JSONException e) {
            // the keys and values above are always accepted
        }
        return message.toString();
    }
}

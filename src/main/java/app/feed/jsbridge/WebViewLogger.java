/*
 * Collects page-load and page-script log events for one web view, sends them to Analytics under
 * the webviewLog action and prints them through Timber. Every record is merged with pageParams,
 * which carries a taskId and the current url. onCaptchaCancel marks a page start, renews the
 * taskId when the path changes and arms a 5-second DOM timeout on the main looper. A
 * webviewDomInit event from the page, or close(), clears that timeout; if it fires first, a
 * documentTimeout error is logged. Nothing is logged while the current url has a non-empty reset
 * query parameter.
 */
package app.feed.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velbeno.drabelia.webview.KwaiWebView;

import app.helper.StringUtils2;
import app.net.captcha.callback.CaptchaListener;
import app.net.captcha.callback.ResultCallback;
import app.util.ThreadUtils;
import app.util2.ShortcutHelper;
import im.sdk.evmero.Analytics;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 *    日志采集
 *    1. Dom自定义事件
 *    2. 页面请求/渲染前后的事件
 */
public class WebViewLogger implements ResultCallback, CaptchaListener {
    /**
     * The only message code DomTimeoutHandler acts on.
     */
    public static final int MESSAGE_DOM_TIMEOUT = 1;
    public static final String ACTION = "webviewLog";
    public Context context;
    public boolean domReady;
    public String url;
    /**
     * Prefix of every taskId: the hash followed by the current millis, so hash 42 at time 1000
     * gives "421000".
     */
    public int viewHash;
    public Map<String, String> pageParams = new HashMap<>();
    /**
     * Bound to the main looper, so the timeout check runs on the main thread.
     */
    public Handler handler = new DomTimeoutHandler(this, Looper.getMainLooper());

    public WebViewLogger(KwaiWebView webView) {
        context = webView.getContext();
        this.viewHash = webView.hashCode();
        String taskId = String.valueOf(viewHash) + System.currentTimeMillis();
        pageParams.put("taskId",taskId);
    }

    /**
     * If the page never reported DOM init, a userClose error is logged; the pending timeout is
     * removed either way, so it cannot fire after close.
     */
    public void close() {
        if (!domReady) {
            String url = pageParams.containsKey("url") ? pageParams.get("url") : "unknown";
            onCaptchaResult(url, "412;document incomplete and user close window", "userClose");
        }
        handler.removeMessages(MESSAGE_DOM_TIMEOUT);
    }

    private void checkDocumentTimeout(String url) {

        String _url = pageParams.get("url");
        // The timeout is logged only when the timed-out URL still matches the current one without
        // its query, or either is null: armed for /a?x=1 with /a?x=2 current it logs, with /b
        // current it does not.
        if (_url == null || url == null || ThreadUtils.equals(stripQuery(url), stripQuery(_url))) {
            String errorMsg = "412;loading document timeout 5000ms";
            String type = "documentTimeout";
            onCaptchaResult(url, errorMsg, type);
        }
    }

    private boolean hasResetParam() {
        String url = pageParams.get("url");
        try {
            // A parse failure is caught and counts as no reset parameter.
            Uri uri = Uri.parse(url);
            String qp = uri.getQueryParameter("reset");
            return !StringUtils2.isEmpty(qp);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    public void setUrl(String url) {
        this.url = url;
        pageParams.put("url", url);
        long launchTime = ShortcutHelper.getLaunchTime(context);
        // The stored launch time is logged once and then cleared; a value of 0 is replaced by the
        // current time in logEvent.
        logActivityLaunch(launchTime);
        ShortcutHelper.clearLaunchTime(context);
    }

    private String stripQuery(String url) {
        int index = url.indexOf('?');
        if (index == -1) {
          return url;
        }
        return url.substring(0, index);
    }

    public void logActivityLaunch(long timestamp) {
        logEvent("webviewActivityLaunch", timestamp);
    }

    public void logStartLoad() {
        logEvent("webviewStartLoad", 0);
    }

    public void logParams(Map<String,String> params) {
        if (hasResetParam()) {
            return ;
        }
        // Adds a timestamp to the caller's own map when it has none.
        if (!params.containsKey("timestamp")) {
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        Map<String, String> logContent = new HashMap<>(params.size() + pageParams.size());
        logContent.putAll(params);
        // pageParams goes in last, so its url and taskId override same-named keys from the caller.
        logContent.putAll(pageParams);
        Analytics.get().logMapEvent(ACTION, logContent);
        Timber.tag("Webview-Log").d("event: " + logContent.get("event")+";\ncontent: \n" +dumpMap(logContent));
    }

    public void logBundle(Bundle bundle) {
        if (hasResetParam()) {
            return ;
        }
        if (!bundle.containsKey("timestamp")) {
            bundle.putLong("timestamp", System.currentTimeMillis());
        }
        Map<String,String> logContent = new HashMap<>(bundle.size() + pageParams.size());
        Set<String> keys = bundle.keySet();
        for (String key:keys){
            // Every value is stringified, so a null value is logged as "null".
            logContent.put(key,String.valueOf(bundle.get(key)));
        }
        logContent.putAll(pageParams);
        Analytics.get().logMapEvent(ACTION, logContent);
        Timber.tag("Webview-Log").d("event: " + logContent.get("event")+";\ncontent: \n" +dumpMap(logContent));
    }

    private void logEvent(String event, long time) {
        Map<String,String> params = new HashMap<>(2);
        params.put("event", event);
        // A time of 0 means now.
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        params.put("timestamp", String.valueOf(time));
        logParams(params);
    }

    @Override
    public void onCaptchaStart(String url) {
        pageParams.put("url", url);
        logEvent("webviewPageEnd",0);
    }

    @Override
    public void onCaptchaCancel(String url) {
        String _url = pageParams.get("url");
        // A new taskId is made only when the path changes: /a?x=1 to /a?x=2 keeps it, /a to /b
        // renews it.
        if (_url != null && !ThreadUtils.equals(stripQuery(_url), stripQuery(url))){
            //重新生成 taskId
            String taskId = String.valueOf(viewHash) + System.currentTimeMillis();
            pageParams.put("taskId",taskId);
        }
        pageParams.put("url", url);
        //set dom load timeout
        handler.removeMessages(MESSAGE_DOM_TIMEOUT);
        String pageUrl = url != null ? url : "unknown";
        handler.sendMessageDelayed(Message.obtain(handler, MESSAGE_DOM_TIMEOUT, pageUrl), 5_000);
        logEvent("webviewPageStart",0);
    }

    @Override
    public void onCaptchaResult(String url, String errorMsg, String type) {
        Map<String,String> params = new HashMap<>(2);
        params.put("event", "webviewPageError");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // An empty message or type is left out of the record.
        if (!StringUtils2.isEmpty(errorMsg)) {
            params.put("error_msg",errorMsg);
        }
        if (!StringUtils2.isEmpty(type)) {
            params.put("type",type);
        }
        // The failing url replaces the current one in pageParams, so this error and later records
        // carry it.
        pageParams.put("url", url);
        logParams(params);
    }

    @Override
    public void onResult(JsonObject captchaResult) {
        if (hasResetParam()) {
            return ;
        }
        // The incoming JSON object is changed in place: a timestamp is added if missing and
        // pageParams entries overwrite same-named properties.
        if (!captchaResult.has("timestamp")) {
            captchaResult.addProperty("timestamp", System.currentTimeMillis());
        }
        if (captchaResult.has("event")){
            if ("webviewDomInit".equals(captchaResult.get("event").getAsString())) {
                //clear dom load timeout
                domReady = true;
                handler.removeMessages(MESSAGE_DOM_TIMEOUT);
            }
        }
        for (Map.Entry<String, String> entry: pageParams.entrySet()) {
            captchaResult.addProperty(entry.getKey(), entry.getValue());
        }
        Analytics.get().logJsonEvent(ACTION, captchaResult);

        Timber.tag("Webview-Log").d("event: " + captchaResult.get("event")+";\ncontent: \n"+dumpJson(captchaResult));
    }

    private String dumpJson(JsonObject captchaResult) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key: captchaResult.keySet()) {
            if (first) {
                first = false;
            } else {
                sb.append("\n");
            }
            // Right-aligns each key to ten characters after two spaces, so "url" is printed after
            // nine spaces.
            sb.append(String.format("  %10s", key));
            sb.append(" : ").append(captchaResult.get(key));
        }
        return sb.toString();
    }

    private String  dumpMap(Map<String,String> map) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key: map.keySet()) {
            if (first) {
                first = false;
            } else {
                sb.append("\n");
            }
            sb.append(String.format("  %10s", key));
            sb.append(" : ").append(map.get(key));
        }
        return sb.toString();
    }

    /**
     * Static and holding the logger through a WeakReference, so a pending timeout does not keep
     * the logger alive; if the logger has been collected, the message is ignored.
     */
    public static class DomTimeoutHandler extends android.os.Handler {
        WeakReference<WebViewLogger> webViewLogger;

        public DomTimeoutHandler(WebViewLogger logger, Looper looper) {
            super(looper);
            this.webViewLogger = new WeakReference<>(logger);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MESSAGE_DOM_TIMEOUT && webViewLogger.get() != null) {
                webViewLogger.get().checkDocumentTimeout((String) msg.obj);
            }
        }
    }
}

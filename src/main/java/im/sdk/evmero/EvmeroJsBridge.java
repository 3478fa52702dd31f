/*
 * Receives analytics reports from web-page JavaScript as JSON strings and turns them into page,
 * element or task events. Each exposed method passes its raw string and target type to
 * invokeWithParams. That method parses the string with the shared Gson instance, runs the matching
 * report method, and answers the page. It answers by posting a javascript: URL that calls the
 * named callback with a JsResult.
 */
package im.sdk.evmero;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.JsonSyntaxException;
import com.kwai.evmero.js.JsElement;
import com.kwai.evmero.js.JsPage;
import com.kwai.evmero.js.JsParams;
import com.kwai.evmero.js.JsResult;
import com.kwai.evmero.js.JsTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import app.helper.StringUtils2;
import im.sdk.common.util.text.StringHelper;
import app.config2.ElementEvent;
import app.config2.PageEvent;
import app.config2.TaskEvent;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * 用于 WebView 本地数据统计上报的 JS bridge，包含以下接口：
 * <p>
 * <ul>
 * <li>Evmero.setCurrentPage(object)</li>
 * <li>Evmero.showElement(object)</li>
 * <li>Evmero.addTask(object)</li>
 * </ul>
 */
@Deprecated
public class EvmeroJsBridge {
    public static final String NAME = "Evmero";
    public static final String INTERFACE_NAME = "EvmeroJsInterface";
    /**
     * Value put in JsResult.result for any failure, while success always uses 1.
     */
    public static final int ERROR_CODE = 412;
    /**
     * Character cap on the stack trace sent back as error_msg.
     */
    public static final int MAX_ERROR_LENGTH = 1000;
    /**
     * The first %s is the callback name and the second the JSON argument, so callback cb becomes
     * javascript:cb({...}).
     */
    public static final String CALLBACK_FORMAT = "javascript:%s(%s)";
    /**
     * One instance both parses every request and serializes every reply.
     */
    public static final Gson json = new Gson();

    /**
     * Every callback URL is loaded into this view.
     */
    public WebView webView;


    public EvmeroJsBridge(WebView webView) {
        this.webView = webView;
    }


    private <T extends JsParams> void invokeWithParams(@NonNull String rawInfo, Type type, @NonNull ParamsCallback<T> action) {
        // The string is parsed as the base JsParams only to read the callback, so a reply can
        // still be sent when parsing into the specific type fails.
        JsParams preParams;
        try {
            preParams = json.fromJson(rawInfo, JsParams.class);
        } catch (JsonSyntaxException e) {
            // Malformed JSON leaves no callback, so the call then gets no reply at all.
            preParams = null;
        }
        String callback = preParams == null ? null : preParams.callback;
        if (callback == null) {
            StringUtils2.concat("Missing callback function: ", rawInfo);
        }
        try {
            @SuppressWarnings("unchecked")
            T params = (T) json.fromJson(rawInfo, type);
            // Gson returns null rather than throwing when the input holds no JSON value, so null
            // is turned into a syntax error and reported the same way.
            if (params == null) {
                throw new JsonSyntaxException(rawInfo);
            }
            action.invoke(params);
            // Success is sent only after the report method returns without throwing.
            sendSuccess(callback);
        } catch (JsonSyntaxException e) {
            StringUtils2.concat("Invalid parameter format: ", rawInfo);
            sendError(callback, e);
        } catch (Throwable e) {
            sendError(callback, e);
        }
    }

    private void callJs(@NonNull String callback, Object result) {
        // A null result calls the callback with no arguments.
        String params = result == null ? "" : json.toJson(result);
        String url = String.format(Locale.US, CALLBACK_FORMAT, callback, params);
        // JavascriptInterface methods run off the UI thread, but WebView calls belong on its own
        // thread, so the load is posted.
        webView.post(() -> webView.loadUrl(url));
    }

    private void sendSuccess(@Nullable String callback) {
        // A request without a callback gets no reply.
        if (callback == null) return;
        JsResult success = new JsResult();
        success.result = 1;
        callJs(callback, success);
    }

    private void sendError(@Nullable String callback, Throwable e) {
        if (callback == null) return;
        JsResult result = new JsResult();
        result.result = ERROR_CODE;
        // The full stack trace, cut to at most MAX_ERROR_LENGTH characters.
        result.error_msg = StringHelper.truncate(Log.getStackTraceString(e), MAX_ERROR_LENGTH);
        callJs(callback, result);
    }


    @JavascriptInterface
    public void setCurrentPage(@NonNull String info) {
        invokeWithParams(info, JsPage.class, params -> reportPage((JsPage) params));
    }

    public static void reportPage(JsPage params) {
        // Null pageParams and content become empty strings, and the page type is always 2 for
        // pages reported here.
        PageEvent event = PageEvent.builder()
                .name(params.page)
                .setStatus(params.status)
                .setParams(StringHelper.nullToEmpty(params.pageParams))
                .setDetails(StringHelper.nullToEmpty(params.content))
                .setPageType(2)
                .build();
        Analytics.get().logPageEvent(event);
    }


    @JavascriptInterface
    public void showElement(@NonNull String info) {
        invokeWithParams(info, JsElement.class, params -> reportElement((JsElement) params));
    }

    public static void reportElement(JsElement params) {
        // Only params and content are null-checked; the action is passed as given.
        ElementEvent event = ElementEvent.builder()
                .setAction(params.action)
                .setParams(StringHelper.nullToEmpty(params.elementParams))
                .setDetails(StringHelper.nullToEmpty(params.content))
                .build();
        Analytics.get().logElementEvent(event);
    }


    @JavascriptInterface
    public void addTask(@NonNull String info) {
        invokeWithParams(info, JsTask.class, params -> reportTask((JsTask) params));
    }

    public static void reportTask(JsTask params) {
        // Task fields are copied straight through, and only params and content are turned from
        // null into empty strings.
        TaskEvent event = TaskEvent.builder()
                .setAction(params.action)
                .setType(params.taskType)
                .setStatus(params.status)
                .setOperationType(params.operationType)
                .setSessionId(params.sessionId)
                .setParams(StringHelper.nullToEmpty(params.elementParams))
                .setDetails(StringHelper.nullToEmpty(params.content))
                .build();
        Analytics.get().logTaskEvent(event);
    }


    // Handles a parsed JS parameter object.
    private interface ParamsCallback<T> {
        void invoke(T params);
    }
}

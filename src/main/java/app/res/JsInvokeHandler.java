/*
 * Base class for two-way calls between a page's jsBridgeRouter object and native handlers. invoke
 * stores the incoming data and posts this handler to the UI thread. There, doWork optionally
 * checks that the current page host is allowed, parses the stored JSON into the subclass's type
 * argument and passes it to handleResult. callJsFunction goes the other way: it builds a
 * javascript: URL that calls a router function only if the page defines it. loadAssetScript reads
 * an asset off the main thread and adds it to the page head as a script element. The web view is
 * held weakly, so each path checks whether it is still there.
 */
package app.res;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.velbeno.drabelia.webview.KwaiWebView;

import app.util.AppDirs;
import app.util.BaseJsHandler;
import app.util.ThreadUtils;
import app.log2.SpaceShipLog;
import app.thread.AppSchedulers;
import app.net.host.HostValidator;

import androidx.annotation.MainThread;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;

/**
 * 调用网页 js 函数、处理 js 上报数据的基类.
 *
 * @param <T> Handler 对应的数据类型，数据由 js 端上报
 */
public abstract class JsInvokeHandler<T extends Serializable> extends BaseJsHandler<Context> {

    /**
     * Markers replaced in the script templates. The function marker appears twice, so it is
     * replaced with replaceAll, and the function name therefore acts as a regex replacement
     * string, where '$' and '\' have special meaning.
     */
    public static final String FUNCTION_PLACEHOLDER = "%F%";
    public static final String PARAM_PLACEHOLDER = "%P%";
    /**
     * The left side of && makes the call do nothing when the page has no function by that name.
     */
    public static final String INVOKE_SCRIPT = "javascript:jsBridgeRouter['" + FUNCTION_PLACEHOLDER
            + "']&&jsBridgeRouter['" + FUNCTION_PLACEHOLDER
            + "']()";
    /**
     * The parameter sits inside single quotes, so every branch of callJsFunction escapes or
     * encodes it first.
     */
    public static final String INVOKE_WITH_PARAM_SCRIPT = "javascript:"
            + "jsBridgeRouter['" + FUNCTION_PLACEHOLDER
            + "']&&jsBridgeRouter['" + FUNCTION_PLACEHOLDER
            + "']('" + PARAM_PLACEHOLDER
            + "')";
    /**
     * Held weakly so a queued handler does not keep a destroyed web view alive; every use goes
     * through getWebView and a null check.
     */
    public final WeakReference<KwaiWebView> webViewRef;
    /**
     * Last data passed to invoke. doWork reads it, so a second invoke before doWork runs replaces
     * the first value.
     */
    public String jsonParams;
    /**
     * When true, doWork handles the data only on an allowed host. The flag is cleared only after a
     * check passes, so a rejected call stays pending for the next run.
     */
    public boolean pendingInvoke;

    public JsInvokeHandler(Context target, KwaiWebView webView) {
        super(target);
        this.webViewRef = new WeakReference<>(webView);
    }

    /**
     * 执行时要求当前页面地址可信.
     *
     * @param data Json encoded string or string
     */
    public void invokeDeferred(String data) {
        // Set before invoke so the host check applies to this call.
        pendingInvoke = true;
        invoke(data);
    }

    public io.reactivex.Observable<Boolean> loadAssetScript(String fileName) {
        return io.reactivex.Observable.fromCallable(() -> {
            InputStream fis = null;
            try {
                if (getWebView() == null) {
                    return null;
                }
                fis = getWebView().getContext().getAssets().open(fileName);
                int length = fis.available();
                byte[] buffer = new byte[length];
                fis.read(buffer);
                fis.close();
                // The script travels as Base64 and is decoded in the page by window.atob. Any
                // exception, or a missing web view, yields null.
                return Base64.encodeToString(buffer, Base64.DEFAULT);
            } catch (Exception e) {
                return null;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }).subscribeOn(AppSchedulers.ASYNC)
                .observeOn(AppSchedulers.MAIN)
                .doOnNext(base64 -> {
                    // Runs on the main thread, as web view calls require; the view may have been
                    // released while the file was being read.
                    if (getWebView() == null) {
                        return;
                    }
                    getWebView().loadUrl("javascript:(function() {"
                            + "var parent = document.getElementsByTagName('head').item(0);"
                            + "var script = document.createElement('script');"
                            + "script.type = 'text/javascript';"
                            + "script.innerHTML = window.atob('" + base64 + "');"
                            + "parent.appendChild(script);})()");
                }).map(s -> true);
    }

    @Override
    public final void doWork() {
        try {
            // The host is checked when doWork runs, against the page loaded at that moment, not
            // the page loaded when invoke was called.
            if (pendingInvoke) {
                String url = null;
                if (getWebView() != null) {
                    url = getWebView().getUrl();
                }
                // Stops when there is no URL or the host is rejected, unless a subclass overrides
                // allowAnyUrl to return true.
                if (TextUtils.isEmpty(url) || !(allowAnyUrl() || HostValidator.isAllowedHost(url))) {
                    return;
                }
                pendingInvoke = false;
            }

            T result = null;
            // Null or empty data reaches handleResult as null.
            if (!TextUtils.isEmpty(jsonParams)) {
                // The first generic argument of the direct superclass selects the Gson target, so
                // class Foo extends JsInvokeHandler<Bar> parses into Bar. A deeper subclass or a
                // non-class argument makes these casts throw, and the exception is only printed.
                Type superClass = getClass().getGenericSuperclass();
                Class<?> arg = (Class<?>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
                result = (T) AppDirs.gson.fromJson(jsonParams, arg);
            }
            handleResult(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return contextRef.get();
    }

    public KwaiWebView getWebView() {
        return webViewRef != null ? webViewRef.get() : null;
    }

    /**
     * 处理 js 上报并解析后的数据
     */
    @MainThread
    public abstract void handleResult(T result) throws Exception;

    /**
     * @param data Json encoded string or string
     */
    public void invoke(String data) {
        jsonParams = data;
        // The data is stored before posting, so doWork reads the value from the latest call.
        ThreadUtils.runOnUiThread(this);
    }

    /**
     * 允许在非信任的域名下通信
     *
     * @return 默认 false
     */
    public boolean allowAnyUrl() {
        // Override to skip the host check for deferred invokes.
        return false;
    }

    /**
     * @param functionName js函数名
     * @param param        调用参数<br>
     *                     如果param是CharSequence或Number类型, 则直接以该值作为js函数的参数<br>
     *                     如果param非CharSequence或Number类型, 则该值将转换为json串并做URL编码<br>
     *                     如果param为null, 则调用的js函数无参数
     */
    public void callJsFunction(String functionName, Object param) {
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        if (!isAvailable()) {
            return;
        }
        String script;
        // Numbers are inserted as they are, so 3 becomes jsBridgeRouter['f']('3') and the page
        // receives the string '3'.
        if (param instanceof Number) {
            script = INVOKE_WITH_PARAM_SCRIPT.replaceAll(FUNCTION_PLACEHOLDER, functionName)
                    .replace(PARAM_PLACEHOLDER, String.valueOf(param));
        } else if (param instanceof CharSequence) {
            String text = "";
            try {
                text = encodeScriptParam(String.valueOf(param));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            script = INVOKE_WITH_PARAM_SCRIPT.replaceAll(FUNCTION_PLACEHOLDER, functionName)
                    .replace(PARAM_PLACEHOLDER, text);
        } else if (param != null) {
            String jsonString = "";
            try {
                // The JSON is escaped for a single-quoted JS string, then URL-encoded. The '+'
                // that URLEncoder writes for a space is turned into %20.
                jsonString = URLEncoder.encode(
                        AppDirs.gson.toJson(param)
                                .replace("\\", "\\\\")
                                .replace("\"", "\\\"")
                                .replace("'", "\\'"), "UTF-8")
                        .replace("+", "%20")
                        .replace("%2b", "+");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            script = INVOKE_WITH_PARAM_SCRIPT.replaceAll(FUNCTION_PLACEHOLDER, functionName)
                    .replace(PARAM_PLACEHOLDER, jsonString);
        } else {
            // A null param calls the function with no arguments.
            script = INVOKE_SCRIPT.replaceAll(FUNCTION_PLACEHOLDER, functionName);
        }

        SpaceShipLog.d("JsInvoker", script);
        if (getWebView() != null) {
            getWebView().loadUrl(script);
        }
    }

    /**
     * Escapes backslashes, quotes, newlines and carriage returns before URL-encoding, so "a b"
     * becomes "a%20b" and a newline becomes an encoded backslash followed by n.
     */
    private static String encodeScriptParam(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value
                        .replace("\\", "\\\\")
                        .replace("\"", "\\\"")
                        .replace("'", "\\'")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r"), "UTF-8")
                .replace("+", "%20")
                .replace("%2b", "+");
    }
}

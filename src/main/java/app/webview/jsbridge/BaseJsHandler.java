/*
 * Base for native handlers that answer calls from a page shown in the app's web view. A call
 * enters through invokeFromPage or invoke, which store the raw JSON and post the handler to the UI
 * thread. For page calls, doWork first requires the loaded URL to pass HostValidator. It then
 * parses the JSON with Gson into the subclass's type argument and passes the result to handle.
 * Subclasses reply through callJs, which builds a javascript: URL and loads it into the web view,
 * while loadAssetScript injects a bundled asset as a script tag.
 */
package app.webview.jsbridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.velbeno.drabelia.webview.KwaiWebView;

import app.net.host.HostValidator;
import app.emotion.thread.Schedulers;
import app.util.AppDirs;
import app.util.ThreadUtils;
import androidx.annotation.MainThread;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.net.URLEncoder;

import io.reactivex.Observable;

public abstract class BaseJsHandler<T extends Serializable> extends app.util.BaseJsHandler<Context> {
    public static final String PARAM_PLACEHOLDER = "%P%";
    public static final String FUNCTION_PLACEHOLDER = "%F%";
    /**
     * With function onDone and result 42 this yields javascript:onDone('42'), so any argument
     * reaches the page as a single-quoted string.
     */
    public static final String CALL_TEMPLATE = "javascript:" + FUNCTION_PLACEHOLDER + "('" + PARAM_PLACEHOLDER + "')";
    public static final String CALL_TEMPLATE_NO_ARGS = "javascript:" + FUNCTION_PLACEHOLDER + "()";
    /**
     * Held weakly so a queued handler does not keep the web view alive; every use goes through
     * getWebView and checks for null.
     */
    public final WeakReference<KwaiWebView> webViewRef;

    public String jsonArgs;
    /**
     * Set by invokeFromPage and cleared only after doWork has seen an allowed URL; a rejected call
     * leaves it true, so a later plain invoke on the same handler is still host-checked.
     */
    public boolean waitingForPage;

    public BaseJsHandler(Context context, KwaiWebView webView) {
        super(context);
        this.webViewRef = new WeakReference<>(webView);
    }

    /**
     * Marks the call as coming from the page so that doWork applies the host check before parsing.
     */
    public void invokeFromPage(String jsonArgs) {
        waitingForPage = true;
        invoke(jsonArgs);
    }

    /**
     * The asset is read on Schedulers.ASYNC and injected on Schedulers.MAIN, and the Observable
     * then emits true. If the web view is gone or the read fails, the callable returns null, which
     * RxJava 2 turns into a NullPointerException error instead of an emission.
     */
    public Observable<Boolean> loadAssetScript(String assetName) {
        return Observable.fromCallable(() -> {
            InputStream ins = null;

            try {
                if (getWebView() == null) return null;

                ins = getWebView().getContext().getAssets().open(assetName);
                byte[] buffer = new byte[ins.available()];
                ins.read(buffer);
                ins.close();
                return Base64.encodeToString(buffer, Base64.DEFAULT);
            } catch (Exception e) {
            } finally {
                if (ins != null) {
                    try {
                        ins.close();
                    } catch (IOException e) {
                    }
                }
            }

            return null;
        }).subscribeOn(Schedulers.ASYNC)
                .observeOn(Schedulers.MAIN)
                .doOnNext(base64 -> {
                    // The page decodes the base64 text with window.atob and appends it to head as
                    // a new script element.
                    if (getWebView() != null)
                        getWebView().loadUrl("javascript:(function() {" +
                                "var parent = document.getElementsByTagName('head').item(0);" +
                                "var script = document.createElement('script');" +
                                "script.type = 'text/javascript';" +
                                "script.innerHTML = window.atob('" + base64 + "');" +
                                "parent.appendChild(script);" +
                                "})()");
                })
                .map(ignored -> true);
    }

    @Override
    public final void doWork() {
        // Any exception from the check, the parsing or handle is printed and swallowed, so the
        // page gets no reply when something fails.
        try {
            // Calls coming from the page only run while an allowed host is loaded
            if (waitingForPage) {
                String currentUrl = null;
                if (getWebView() != null) currentUrl = getWebView().getUrl();
                // An empty URL, which includes a web view that is gone, always rejects the call;
                // subclasses returning true from shouldSkipUrlCheck still need a non-empty URL.
                if (TextUtils.isEmpty(currentUrl) || (!shouldSkipUrlCheck() && !HostValidator.isAllowedHost(currentUrl))) {
                    return;
                }
                waitingForPage = false;
            }

            T model = null;
            // Null or empty JSON leaves model null, and handle receives it as is.
            if (!TextUtils.isEmpty(jsonArgs)) {
                // The model class is read from the subclass's generic superclass. This works only
                // for a class that directly extends BaseJsHandler with a concrete type argument;
                // otherwise the cast throws and handle is never called.
                ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
                Class<T> allowed = (Class<T>) type.getActualTypeArguments()[0];
                model = AppDirs.gson.fromJson(jsonArgs, allowed);
            }
            handle(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean shouldSkipUrlCheck() {
        return false;
    }

    public void invoke(String jsonArgs) {
        this.jsonArgs = jsonArgs;
        ThreadUtils.runOnUiThread(this);
    }

    @MainThread
    public abstract void handle(T model) throws Exception;

    public Context getContext() {
        return contextRef.get();
    }

    public KwaiWebView getWebView() {
        return this.webViewRef != null ? this.webViewRef.get() : null;
    }

    /**
     * Does nothing when function is empty or isAvailable() is false; a null result calls the
     * function with no arguments.
     */
    public void callJs(String function, Object result) {
        if (TextUtils.isEmpty(function)) return;
        if (!isAvailable()) return;
        String call = "";
        // Strings and numbers are escaped for the single quotes and URL-encoded, like JSON results.
        if (result instanceof CharSequence || result instanceof Number) {
            String encode = "";
            try {
                // The string it's becomes it\'s and is then URL-encoded to it%5C%27s; the
                // javascript: URL is percent-decoded before it runs, so the page sees 'it\'s'.
                // Line and paragraph separators are escaped because they would end a JS string
                // literal.
                String text = String.valueOf(result).replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
                // URLEncoder writes a space as +, which would stay a literal plus once the script
                // is decoded, hence %20.
                encode = URLEncoder.encode(text, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            call = CALL_TEMPLATE.replaceAll(FUNCTION_PLACEHOLDER, function).replace(PARAM_PLACEHOLDER, encode);
        } else if (result != null) {
            String encode = "";
            try {
                // Gson output already escapes newlines inside its strings, so only backslashes and
                // quotes are escaped again. The page therefore gets the JSON as a string:
                // {"a":"x"} arrives as '{\"a\":\"x\"}', and the page must parse it itself.
                String resultJson = AppDirs.gson.toJson(result);
                String resultForJs = resultJson.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'");
                encode = URLEncoder.encode(resultForJs, "UTF-8");
                encode = encode.replace("+", "%20").replace("%2b", "+");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            call = CALL_TEMPLATE.replaceAll(FUNCTION_PLACEHOLDER, function).replace(PARAM_PLACEHOLDER, encode);
        } else {
            call = CALL_TEMPLATE_NO_ARGS.replaceAll(FUNCTION_PLACEHOLDER, function);
        }
        if (getWebView() != null) getWebView().loadUrl(call);
    }
}

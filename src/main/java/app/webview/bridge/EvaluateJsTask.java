/*
 * Runnable that captures a web view, a script and a result callback. When run, it passes the
 * script and callback to the view's _yodawebviewForwordByMethodName, so the caller decides the
 * thread by where it posts the task.
 */
package app.webview.bridge;

import android.os.Build;
import android.webkit.ValueCallback;

import com.kwai.yoda.bridge.YodaBaseWebView;

public class EvaluateJsTask implements Runnable {

    public final String script;
    public final ValueCallback callback;
    public final YodaBaseWebView view;

    public EvaluateJsTask(YodaBaseWebView webView, String script, ValueCallback resultCallback) {
        view = webView;
        this.script = script;
        callback = resultCallback;
    }

    @Override
    public void run() {
        int version = Build.VERSION.SDK_INT;
        view._yodawebviewForwordByMethodName(script, callback);


    }
}

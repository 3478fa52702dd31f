/*
 * ValueCallback for script results that keeps a reference to a web view; onReceiveValue does
 * nothing with the value it receives.
 */
package app.webview.bridge;

import android.webkit.ValueCallback;

import com.kwai.yoda.bridge.YodaBaseWebView;

public class ScriptResultCallback implements ValueCallback<String> {


    public final YodaBaseWebView view;

    public ScriptResultCallback(YodaBaseWebView view) {
        super();
        this.view = view;
    }

    @Override
    public void onReceiveValue(String value) {
    }
}

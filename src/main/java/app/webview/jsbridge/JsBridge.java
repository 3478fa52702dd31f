/*
 * Object exposed to page JavaScript. Each @JavascriptInterface method builds a fresh handler for
 * its action and calls invokeFromPage, so every page call is checked against the loaded URL's host
 * and handled on the UI thread. Handlers read the public activity, web view and topButtonListener
 * fields back from this bridge. evaluateJs is the native-side entry that sends a result to a page
 * function along the same path.
 */
package app.webview.jsbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.velbeno.drabelia.webview.KwaiWebView;

import app.helper.StringUtils2;
import timber.log.Timber;

public class JsBridge {
    public Activity context;
    public KwaiWebView webView;
    /**
     * Read by TopButtonsHandler when the page calls resetTopButtons; while it is null, those calls
     * do nothing.
     */
    public TopButtonListener topButtonListener;
    public Runnable backPressAction;

    public JsBridge(Activity context, KwaiWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Not exposed to the page; the null JSON gives the handler a null model, which
     * EmptyParamCallbackHandler does not use.
     */
    public void evaluateJs(String function, Object result) {
        Timber.tag("rn").d("callJs:\n" + function + ", " + result);
        EmptyParamCallbackHandler handler = new EmptyParamCallbackHandler(this, context, webView, function, result);
        handler.invokeFromPage(null);
    }

    @JavascriptInterface
    public void exitWebView() {
        Timber.tag("rn").d("exitWebView");

        ExitWebViewHandler handler = new ExitWebViewHandler(this, context, webView);
        handler.invokeFromPage(null);
    }

    @JavascriptInterface
    public void getDeviceInfo(String json) {
        Timber.tag("rn").d(StringUtils2.concatTwo("getDeviceInfo:\n", json));

        DeviceInfoHandler handler = new DeviceInfoHandler(this, context, webView);
        handler.invokeFromPage(json);
    }

    /**
     * This call and installedAppVersion are the only page calls that are not logged.
     */
    @JavascriptInterface
    public void hasInstalledApp(String json) {
        HasInstalledAppHandler handler = new HasInstalledAppHandler(this, context, webView);
        handler.invokeFromPage(json);
    }

    @JavascriptInterface
    public void installedAppVersion(String json) {
        InstalledAppVersionHandler handler = new InstalledAppVersionHandler(this, context, webView);
        handler.invokeFromPage(json);
    }

    @JavascriptInterface
    public void loadUrlOnNewPage(String json) {
        Timber.tag("rn").d(StringUtils2.concatTwo("loadUrlOnNewPage:\n", json));

        LoadUrlHandler handler = new LoadUrlHandler(this, context, webView);
        handler.invokeFromPage(json);
    }

    @JavascriptInterface
    public void popBack(String json) {
        Timber.tag("rn").d(StringUtils2.concatTwo("popBack:\n", json));

        PopBackHandler handler = new PopBackHandler(this, context, webView);
        handler.invokeFromPage(json);
    }

    /**
     * The JSON is still parsed as JsCallbackParams even though TopButtonsHandler only fires the
     * listener, so malformed JSON throws during parsing and the listener is not called.
     */
    @JavascriptInterface
    public void resetTopButtons(String json) {
        Timber.tag("rn").d(StringUtils2.concatTwo("resetTopButtons:\n", json));

        TopButtonsHandler handler = new TopButtonsHandler(this, context, webView);
        handler.invokeFromPage(json);
    }

    @JavascriptInterface
    public void setPhysicalBackButton(String json) {
        Timber.tag("rn").d(StringUtils2.concatTwo("setPhysicalBackButton:\n", json));

        PhysicalBackButtonHandler handler = new PhysicalBackButtonHandler(this, context, webView);
        handler.invokeFromPage(json);
    }

    @JavascriptInterface
    public void showToast(String json) {
        Timber.tag("rn").d(StringUtils2.concatTwo("showToast:\n", json));

        ToastHandler handler = new ToastHandler(this, context, webView);
        handler.invokeFromPage(json);
    }

    public void setTopButtonListener(TopButtonListener topButtonListener) {
        this.topButtonListener = topButtonListener;
    }

    /**
     * Called on the UI thread from TopButtonsHandler each time the page calls resetTopButtons.
     */
    public interface TopButtonListener {
        void onTopButtonClick();
    }
}

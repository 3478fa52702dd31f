/*
 * Tracks page-load progress for one YodaBaseWebView and decides when the JavaScript bridge script
 * is injected. It also forwards page titles and file-chooser requests to ManagerDispatcher.
 * onProgressChanged counts progress callbacks on the web view. From the second callback it arms
 * injection once: it starts an InjectBridgeTask when the security checker accepts the load URL,
 * and otherwise clears all bridge handlers. injectJavaScriptBridge reads the bridge script from
 * assets on first use, caches it, and loads it on the UI thread while the web view reports itself
 * not yet injected.
 */
package app.webview.bridge;

import static app.webview.bridge.BridgeScripts.BRIDGE_SCRIPT_FILE;
import static app.webview.bridge.BridgeScripts.JS_EXEC_FORMAT;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.kwai.yoda.YodaWebView;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.logger.ResultType;

import androidx.annotation.NonNull;

import app.util3.EventChecks;
import app.helper.StringUtils2;
import app.yoda.logger.YodaEventLogger;
import yoda.manager.ManagerDispatcher;
import app.util4.JsonUtils;
import app.util4.LogUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeChromeClient extends WebChromeClient {

    public static final String TAG = "YodaWebChromeClient";
    /**
     * Format for the progress debug line: %tc renders the Date passed in and %d the raw progress
     * value.
     */
    public static final String PROGRESS_FORMAT = "systemTime = %tc, newProgress = %d";
    public static final String ACCEPT_ANY = "*/*";
    public static final String ACCEPT_IMAGE = "image/.*";
    public static final String ACCEPT_VIDEO = "video/.*";
    public static final String CAPTURE_CAMERA = "camera";

    public YodaBaseWebView mWebView;
    public InjectBridgeTask progressCheckTask;
    /**
     * Keeps injection armed at most once per load; it is cleared again whenever the progress count
     * is below two.
     */
    public boolean injectTriggered;
    /**
     * Despite its name, this holds the script text read from the bridge asset file, not a URL, and
     * is reused once it is non-empty.
     */
    public String injectScriptUrl;
    public boolean mPageLoadFinished = false;

    public BridgeChromeClient(YodaBaseWebView webView) {
        mWebView = webView;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // The phases below are chosen by this count, not by newProgress, and the count is held by
        // the web view rather than by this client.
        int increaseCount = mWebView.increaseProgressChangedCount();
        LogUtils.debug(TAG, JsonUtils.format(PROGRESS_FORMAT, new Date(), newProgress) + ", count = " + increaseCount);

        // The task is created once and then reused for every later load; the same instance is
        // started and reset below.
        if (progressCheckTask == null) {
            progressCheckTask = new InjectBridgeTask(this);
        }

        // hold 2 point
        if (increaseCount < 2) {
            mPageLoadFinished = false;
            injectTriggered = false;
            return;
        }

        if (!injectTriggered) {
            // The flag is set before the checks, so a rejected URL is not checked again on later
            // progress callbacks of the same load.
            injectTriggered = true;

            if (mWebView != null) {
                // Marks the page as not injected so injectJavaScriptBridge will load the script;
                // JsBridge sets it back to true when the page sends the inject-finished event.
                mWebView.setInjected(false);
            }

            if (mWebView != null && mWebView.mSecurityPolicyChecker.checkUrl(mWebView.getLoadUrl())) {
                progressCheckTask.start();
            } else if (mWebView != null) {
                // When the URL check fails, every registered handler is dropped, so later invoke
                // calls from the page find no handler.
                mWebView.getJavascriptBridge().clearHandlers();
                YodaEventLogger.reportWebViewLoad(mWebView, ResultType.OTHER, 200, "security policy check url return false");
            }
        }

        // The task is reset once per load at 100 percent; mPageLoadFinished stops repeated 100
        // callbacks from resetting it again.
        if (newProgress == 100 && !mPageLoadFinished) {
            mPageLoadFinished = true;
            progressCheckTask.reset();
        }

        ((YodaWebView) webView).setProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // use the page title only when the launch model sets none
        if (mWebView.mLaunchModel.getTitle() == null) {
            try {
                // about:blank is skipped so a blank placeholder never overwrites the title bar;
                // the title is sent as a JSON object with one title key.
                if (!title.equals("about:blank")) {
                    JSONObject param = new JSONObject();
                    param.put("title", title);
                    ManagerDispatcher.resetTitleBar(param.toString(), mWebView);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Only the first non-empty accept type is passed on; any others are ignored.
        String acceptType = pickAcceptType(fileChooserParams.getAcceptTypes());
        boolean capture = fileChooserParams.isCaptureEnabled();
        // Returning true tells WebView the request is handled here; the legacy callback slot is
        // null on this path.
        openChooser(acceptType, capture, filePathCallback, null);
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsgs,
                                String acceptType,
                                String capture) {
        // Capture is on only when the legacy capture string equals camera exactly; null or any
        // other value turns it off.
        boolean captureEnabled = StringUtils2.equals(CAPTURE_CAMERA, capture);
        openChooser(acceptType, captureEnabled, null, uploadMsgs);
    }

    @NonNull
    private String pickAcceptType(String[] acceptTypes) {
        if (acceptTypes != null) {
            for (String acceptType : acceptTypes) {
                if (!StringUtils2.isEmpty(acceptType)) {
                    return acceptType;
                }
            }
        }
        return ACCEPT_ANY;
    }

    /**
     * 注人bridge_js代码
     */
    public void injectJavaScriptBridge() {
        if (mWebView == null) {
            return;
        }

        // 注入bridge js
        if (StringUtils2.isEmpty(injectScriptUrl)) {
            // Read from assets once; if the read yields an empty result, it is tried again on the
            // next call.
            injectScriptUrl = JsonUtils.readAssetText(mWebView.getContext(), BRIDGE_SCRIPT_FILE);
        }
        // Nothing is done once the web view reports it is injected, so calls after the
        // inject-finished event have no effect.
        if (!mWebView.getInjected()) {
            Runnable runnable = () -> {
                if (!StringUtils2.isEmpty(injectScriptUrl)) {
                    // Checked again inside the runnable because it runs later on the UI thread;
                    // the script is wrapped with JS_EXEC_FORMAT and loaded as a URL.
                    mWebView.loadUrl(JsonUtils.format(JS_EXEC_FORMAT, injectScriptUrl));
                }
            };
            EventChecks.runOnUiThread(runnable);
        }
    }

    private void openChooser(String acceptType, boolean capture, ValueCallback<Uri[]> filePathCallback, ValueCallback<Uri> legacyPathCallback) {
        // Any Throwable from the dispatcher is printed and swallowed, so it never propagates into
        // WebView's callback.
        try {
            ManagerDispatcher.openFileChooser(mWebView, acceptType, capture, filePathCallback, legacyPathCallback);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public boolean getInjected() {
        // Returns false when no web view is held, which callers see as not yet injected.
        return mWebView != null && mWebView.getInjected();
    }

}

package com.kwai.yoda.bridge;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwai.yoda.logger.WebViewLoadParams;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.RunTimeState;

import app.hybrid.HybridSecurityPolicy;
import app.kit.webview.handler.BridgeHandler;
import app.util3.EventChecks;
import app.webview.bridge.BridgeChromeClient;
import app.webview.bridge.BridgeWebViewClient;
import app.webview.bridge.EvaluateJsTask;
import app.webview.bridge.JsBridge;
import app.webview.bridge.ScriptResultCallback;
import app.webview.bridge.WebViewDelegate;
import yoda.manager.ManagerProvider;
import yoda.manager.WebClientProvider;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The web view of the Yoda container: holds the page's JavaScript bridge and its functions, the
 * launch model and run-time state of the page, the security policy that bridge calls and urls pass,
 * and what the load logger reports (load times by event, offline resources matched, first load).
 */
public class YodaBaseWebView extends WebView {

    public JsBridge mJavascriptBridge;
    public HybridSecurityPolicy mSecurityPolicyChecker;
    public ManagerProvider mManagerProvider;
    public WebClientProvider mClientProvider;
    public LaunchModel mLaunchModel;
    public RunTimeState mRunTimeState;
    /** When set, links the page opens are loaded in this view through loadUrl. */
    public boolean mTouchViewContentUrlState;

    private WeakReference<Activity> mActivityRef;
    private String mLoadUrl;
    private boolean mAlreadyLoaded;
    private volatile boolean mInjected;
    private boolean mPageLoadFinished;
    private long mPageStartTime;
    private int mProgressChangedCount;
    private final Map<String, Long> mTimeDataRecordMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, WebViewLoadParams.ResourceFileInfo> mMatchedResourceFileInfoMap = new ConcurrentHashMap<>();

    public YodaBaseWebView(Context context) {
        super(context);
        initBase();
    }

    public YodaBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase();
    }

    public YodaBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBase();
    }

    private void initBase() {
        mJavascriptBridge = new JsBridge(this);
        mSecurityPolicyChecker = new WebViewDelegate(this);
        initLoadingProgressbar();
    }

    /** Subclasses add their load-progress bar here; it runs once, from the constructor. */
    public void initLoadingProgressbar() {
    }

    /** Subclasses show or hide their load-progress bar. */
    public void setProgressVisibility(int visibility) {
    }

    /** Subclasses apply their settings; called with this view's settings. */
    public void setWebSettings(WebSettings webSettings) {
    }

    /** Registers a bridge function under namespace.command for the page to call. */
    public void addSystemFunction(String namespace, String command, BridgeHandler function) {
        mJavascriptBridge.registerInternalHandler(namespace, command, function);
    }

    public JsBridge getJavascriptBridge() {
        return mJavascriptBridge;
    }

    public void setSecurityPolicyChecker(HybridSecurityPolicy securityPolicyChecker) {
        if (securityPolicyChecker != null) {
            mSecurityPolicyChecker = securityPolicyChecker;
        }
    }

    public void setClientProvider(WebClientProvider clientProvider) {
        mClientProvider = clientProvider;
    }

    public ManagerProvider getManagerProvider() {
        return mManagerProvider;
    }

    public void setManagerProvider(ManagerProvider managerProvider) {
        mManagerProvider = managerProvider;
    }

    public void attachToWebViewActivity(Activity activity) {
        mActivityRef = activity == null ? null : new WeakReference<>(activity);
    }

    /** The activity the view was attached to, or the activity it was made in; may be null. */
    public Activity getWebViewActivity() {
        Activity activity = mActivityRef != null ? mActivityRef.get() : null;
        if (activity == null && getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        return activity;
    }

    public LaunchModel getLaunchModel() {
        return mLaunchModel;
    }

    public void setLaunchModel(LaunchModel launchModel) {
        mLaunchModel = launchModel;
    }

    public RunTimeState getRunTimeState() {
        return mRunTimeState;
    }

    @Override
    public BridgeChromeClient getWebChromeClient() {
        WebChromeClient client = super.getWebChromeClient();
        return client instanceof BridgeChromeClient ? (BridgeChromeClient) client : null;
    }

    @Override
    public BridgeWebViewClient getWebViewClient() {
        WebViewClient client = super.getWebViewClient();
        return client instanceof BridgeWebViewClient ? (BridgeWebViewClient) client : null;
    }

    /** Remembers the page url and whether a page was loaded in this view before. */
    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith("javascript:")) {
            mAlreadyLoaded = mLoadUrl != null;
            mLoadUrl = url;
            mProgressChangedCount = 0;
        }
        super.loadUrl(url);
    }

    public String getLoadUrl() {
        return mLoadUrl;
    }

    public boolean getAlreadyLoaded() {
        return mAlreadyLoaded;
    }

    /** Runs the script in the page on the main thread; its result is not used. */
    public void evaluateJavascript(String script) {
        EventChecks.runOnUiThread(new EvaluateJsTask(this, script, new ScriptResultCallback(this)));
    }

    /** The platform evaluateJavascript, for EvaluateJsTask. */
    public void _yodawebviewForwordByMethodName(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
    }

    public boolean getInjected() {
        return mInjected;
    }

    public void setInjected(boolean injected) {
        mInjected = injected;
    }

    public boolean getPageLoadFinished() {
        return mPageLoadFinished;
    }

    public void setPageLoadFinished(boolean pageLoadFinished) {
        mPageLoadFinished = pageLoadFinished;
    }

    public long getPageStartTime() {
        return mPageStartTime;
    }

    /** A new page starts: its progress calls are counted from zero again. */
    public void setPageStartTime(long pageStartTime) {
        mPageStartTime = pageStartTime;
        mProgressChangedCount = 0;
    }

    /** Counts the progress calls of the current page; returns the new count. */
    public int increaseProgressChangedCount() {
        return ++mProgressChangedCount;
    }

    /** Records when the named load event (start_load, bridge_ready, did_end_load) happened. */
    public void logTimeDataTypeEvent(String type) {
        if (type != null) {
            mTimeDataRecordMap.put(type, System.currentTimeMillis());
        }
    }

    public Map<String, Long> getTimeDataRecordMap() {
        return mTimeDataRecordMap;
    }

    public ConcurrentHashMap<String, WebViewLoadParams.ResourceFileInfo> getMatchedResourceFileInfoMap() {
        return mMatchedResourceFileInfoMap;
    }

    /** Records whether a requested resource came from an offline package (and which) or not. */
    public void appendMatchedRecord(String url, WebViewLoadParams.ResourceFileInfo fileInfo) {
        if (url != null && fileInfo != null) {
            mMatchedResourceFileInfoMap.put(url, fileInfo);
        }
    }

    @Override
    public void destroy() {
        if (mJavascriptBridge != null) {
            mJavascriptBridge.clearHandlers();
        }
        mManagerProvider = null;
        mClientProvider = null;
        super.destroy();
    }
}

/*
 * Sets up a WebView with a JavaScript bridge. Each constructor calls init, which applies the
 * WebSettings, exposes the bridge object under "__yodaBridge__" and registers native handlers,
 * keyed by namespace and method name, for pages to call. The host supplies Chrome and WebView
 * clients through setClientProvider, and supplies managers through the mManagerProvider field,
 * which each manager getter forwards to. A thin progress bar is built in initLoadingProgressbar
 * and colored and shown from the launch model. onScrollChanged keeps the bar at the top of the
 * visible area, and setProgress and setProgressVisibility drive it.
 */
package com.kwai.yoda;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.CheckAppInstalledFunction;
import com.kwai.yoda.function.GetAppInfoFunction;
import com.kwai.yoda.function.GetDeviceInfoFunction;
import com.kwai.yoda.function.GetLaunchParamsFunction;
import com.kwai.yoda.function.GetLocationFunction;
import com.kwai.yoda.function.GetNetworkTypeFunction;
import com.kwai.yoda.function.LaunchAppFunction;

import app.AppContextHolder;
import app.NetworkUtil;
import app.webview.bridge.BridgeChromeClient;
import app.webview.bridge.BridgeWebViewClient;
import app.sdk.yoda.function.Announcement;
import app.sdk.yoda.function.PhysicalBackButtonBehavior;
import app.sdk.yoda.function.SlideBackBehavior;
import app.sdk.yoda.function.StatusBarStyle;
import app.sdk.yoda.function.TopBarButton;
import app.sdk.yoda.function.Toast;
import app.sdk.yoda.function.TopBarStyle;
import app.sdk.yoda.function.DispatchEvent;
import app.sdk.yoda.function.Close;
import app.sdk.yoda.function.TipsDrawable;
import app.sdk.yoda.function.PrimaryPayload;
import app.sdk.yoda.function.AudioDataRepository;
import app.sdk.yoda.function.BundleUtils;
import app.sdk.yoda.function.ServiceInfo;
import app.sdk.yoda.function.EmotionPresenter;
import yoda.manager.WebClientProvider;
import yoda.manager.ManagerProvider;
import yoda.manager.PageActionManager;
import yoda.manager.StatusBarManager;
import yoda.manager.TitleBarManager;
import yoda.manager.ViewComponentManager;
import app.util4.ColorUtils;
import app.util4.NetworkUtils2;
import app.util4.UiUtils;

@Keep
public class YodaWebView extends YodaBaseWebView implements ManagerProvider {

    public static final String TAG = "YodaWebView";

    /**
     * Null until initLoadingProgressbar runs; setProgress, setProgressVisibility and
     * onScrollChanged all dereference it, so they rely on that call having happened first.
     */
    public ProgressBar mLoadingProgressBar;

    /**
     * Filled by setClientProvider with the provider's client when it has one, otherwise with a new
     * default bridge client bound to this view.
     */
    public BridgeChromeClient mYodaWebChromeClient;

    public BridgeWebViewClient mYodaWebViewClient;
    /**
     * context
     */
    public Context mContext;


    /**
     * All three constructors call init after super, so settings and bridge registration happen the
     * same way whether the view is built in code or inflated from a layout.
     */
    public YodaWebView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Builds the bar's progress drawable. A launch-model color that passes isHexColor is wrapped
     * in a ClipDrawable that clips horizontally from the left, so the ProgressBar's level shows
     * only part of the width. Any other value falls back to the bundled drawable. Example:
     * progress 40 of max 100 reveals the left 40 percent in that color.
     */
    private Drawable getProgressBarDrawable() {
        if (getLaunchModel() != null && ColorUtils.isHexColor(getLaunchModel().getProgressBarColor())) {
            return new ClipDrawable(
                    new ColorDrawable(Color.parseColor(getLaunchModel().getProgressBarColor())),
                    Gravity.LEFT,
                    ClipDrawable.HORIZONTAL
            );
        }
        return getResources().getDrawable(com.kwai.yoda.bridge.R.drawable.web_progress_bar);
    }

    private void init(Context context) {
        // mContext must be set before initWebSettings, because setWebSettings reads it to build
        // the network-type and status-bar-height tokens of the user agent.
        mContext = context;
        initWebSettings();
        initJavascriptInterface();
        int debugLevel = YodaBridge.get().getConfig().mDebugLevel;
    }

    @SuppressLint("AddJavascriptInterface")
    private void initJavascriptInterface() {
        // addJavascriptInterface exposes the bridge object to page scripts as a global object with
        // this name.
        addJavascriptInterface(mJavascriptBridge, "__yodaBridge__");
        removeJavascriptInterface("searchBoxJavaBridge_");
        initSystem();
    }

    /**
     * Registers every native handler under a namespace ("system", "event", "webview", "tool",
     * "ui") and a method name, passing this view to each handler. Pages reach handlers by the
     * string pair, not by the handler class name, and several class names do not match their
     * method strings.
     */
    private void initSystem() {
        // web-bridge
        addSystemFunction("system", "getDeviceInfo", new GetDeviceInfoFunction(this));
        addSystemFunction("system", "getAppInfo", new GetAppInfoFunction(this));
        addSystemFunction("system", "getNetworkType", new GetNetworkTypeFunction(this));
        addSystemFunction("system", "getLocation", new GetLocationFunction(this));

        addSystemFunction("event", "addEventListener", new Announcement(this));
        addSystemFunction("event", "removeEventListener", new BundleUtils(this));
        addSystemFunction("event", "dispatchEvent", new DispatchEvent(this));

        // web-page
        addSystemFunction("webview", "open", new AudioDataRepository(this));
        addSystemFunction("webview", "close", new Close(this));
        addSystemFunction("webview", "getLaunchParams", new GetLaunchParamsFunction(this));
        addSystemFunction("webview", "backOrClose", new PrimaryPayload(this));

        // supply tool
        addSystemFunction("tool", "checkAppInstalled", new CheckAppInstalledFunction(this));
        addSystemFunction("tool", "launchApp", new LaunchAppFunction(this));
        addSystemFunction("tool", "setClientLog", new TipsDrawable(this));

        // bridge-UI
        addSystemFunction("ui", "setTitle", new EmotionPresenter(this));
        addSystemFunction("ui", "setTopBarStyle", new TopBarStyle(this));
        addSystemFunction("ui", "setStatusBarStyle", new StatusBarStyle(this));
        addSystemFunction("ui", "setSlideBackBehavior", new SlideBackBehavior(this));
        addSystemFunction("ui", "setPhysicalBackButtonBehavior", new PhysicalBackButtonBehavior(this));
        addSystemFunction("ui", "removeTopBarButton", new ServiceInfo(this));
        addSystemFunction("ui", "setTopBarButton", new TopBarButton(this));
        addSystemFunction("ui", "toast", new Toast(this));
    }

    private void initWebSettings() {
        // Hands in this view's own settings; setWebSettings returns without changes if they are
        // null.
        setWebSettings(getSettings());
    }

    @Override
    @Nullable
    public PageActionManager getPageActionManager() {
        // Each manager getter returns null until a manager provider is set, so callers must
        // null-check the result.
        return mManagerProvider != null ? mManagerProvider.getPageActionManager() : null;
    }

    @Override
    @Nullable
    public StatusBarManager getStatusBarManager() {
        return mManagerProvider != null ? mManagerProvider.getStatusBarManager() : null;
    }

    @Override
    @Nullable
    public TitleBarManager getTitleBarManager() {
        return mManagerProvider != null ? mManagerProvider.getTitleBarManager() : null;
    }

    @Override
    @Nullable
    public ViewComponentManager getViewComponentManager() {
        return mManagerProvider != null ? mManagerProvider.getViewComponentManager() : null;
    }

    @Override
    public void initLoadingProgressbar() {
        // Horizontal style with max 100, so values passed to setProgress are read as a percentage.
        mLoadingProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mLoadingProgressBar.setProgressDrawable(getProgressBarDrawable());
        mLoadingProgressBar.setMax(100);
        // The bar starts visible only when a launch model exists and enables progress; otherwise
        // it is INVISIBLE, which still keeps its layout space.
        if (getLaunchModel() != null && getLaunchModel().isEnableProgress()) {
            mLoadingProgressBar.setVisibility(VISIBLE);
        } else {
            mLoadingProgressBar.setVisibility(INVISIBLE);
        }
        // Full width, and 3 dp tall converted to pixels for the current density.
        addView(mLoadingProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dip2px(getContext(), 3.0F)));
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moves the bar to the current scroll offsets so it stays at the top of the visible area
        // instead of scrolling away with the content. Example: after scrolling to (0, 500) the bar
        // is placed at y 500.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mLoadingProgressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        mLoadingProgressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void setClientProvider(WebClientProvider clientProvider) {
        // The provider must be stored first, because getWebChromeClient and getWebViewClient read
        // mClientProvider to choose between the provider's clients and new defaults.
        mClientProvider = clientProvider;
        mYodaWebChromeClient = getWebChromeClient();
        if (mYodaWebChromeClient != null) {
            super.setWebChromeClient(mYodaWebChromeClient);
        }
        mYodaWebViewClient = getWebViewClient();
        if (mYodaWebViewClient != null) {
            super.setWebViewClient(mYodaWebViewClient);
        }
    }

    public void setProgress(int newProgress) {
        mLoadingProgressBar.setProgress(newProgress);
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // The requested visibility is applied only when the launch model enables progress;
        // otherwise the bar is always animated to INVISIBLE. Both cases use the platform's short
        // animation time.
        if (getLaunchModel() != null && getLaunchModel().isEnableProgress()) {
            UiUtils.setVisibilityWithAnimation(mLoadingProgressBar, visibility, getResources().getInteger(android.R.integer.config_shortAnimTime), null);
        } else {
            UiUtils.setVisibilityWithAnimation(mLoadingProgressBar, INVISIBLE, getResources().getInteger(android.R.integer.config_shortAnimTime), null);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebSettings(WebSettings webSettings) {
        // Null settings are ignored, and no option is changed.
        if (webSettings == null) {
            return;
        }
        // A failure while enabling JavaScript is only printed, so the remaining settings are still
        // applied.
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // 预先适应屏幕宽度
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        //开启DOM缓存
        webSettings.setDomStorageEnabled(true);
        int debugLevel = YodaBridge.get().getConfig().mDebugLevel;
        // 关闭 Flash 插件
        webSettings.setPluginState(WebSettings.PluginState.OFF);

        // 关闭从文件域访问其他文件域
        webSettings.setAllowFileAccessFromFileURLs(false);

        // 关闭从文件域访问所有域
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 关闭文件访问
        webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
            // on Lollipop and later.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //网络状态切换处理
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Picks the cache mode from connectivity at setup time. Online the default mode is used;
        // offline, cached resources are used even if expired, and the network only if nothing is
        // cached.
        if (currentapiVersion >= 11) {
            if (NetworkUtil.isNetworkConnected(AppContextHolder.get().getContext())) {
                getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        // Appends fixed platform and version tokens plus live values to the default agent. Example
        // result: "<default> Yoda/1.0.7 NetType/<type> StatusHT/<status bar height in dp>".
        // YodaWebViewActivity later appends " TitleHT/<n>".
        StringBuilder userAgent = new StringBuilder();
        userAgent.append(webSettings.getUserAgentString());
        userAgent.append(" ");
        userAgent.append("Yoda"); // platform
        userAgent.append("/");
        userAgent.append("1.0.7"); // version
        userAgent.append(" ");
        userAgent.append("NetType"); // key
        userAgent.append("/");
        userAgent.append(NetworkUtils2.getNetworkType(mContext));
        userAgent.append(" ");
        userAgent.append("StatusHT"); // key
        userAgent.append("/");
        userAgent.append(UiUtils.getStatusBarHeightDp(mContext));
        webSettings.setUserAgentString(userAgent.toString());
        int ave = android.os.Build.VERSION.SDK_INT;
        if (ave >= 11 && ave <= 18) {
            removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

    @Override
    public BridgeChromeClient getWebChromeClient() {
        // The provider's client wins when it is non-null; otherwise a new default client bound to
        // this view is created on each call.
        if (mClientProvider != null && mClientProvider.getWebChromeClient() != null) {
            return mClientProvider.getWebChromeClient();
        }
        return new BridgeChromeClient(this);
    }

    @Override
    public BridgeWebViewClient getWebViewClient() {
        if (mClientProvider != null && mClientProvider.getWebViewClient() != null) {
            return mClientProvider.getWebViewClient();
        }
        return new BridgeWebViewClient(this);
    }

    public YodaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YodaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}

/*
 * Wraps the SDK WebView so that a WebHost drives its setup. The host comes either from a class
 * named in the layout attribute host, built by reflection, or from a later call to setWebViewHost.
 * Once a host exists, initWebView installs the JS bridge, clients, settings, focus handling, a
 * progress bar child and cookies, and the constructor also wires the callback dispatcher. loadUrl
 * rewrites URLs through the host proxy unless the host is the default one. The back key goes to
 * the listener while the bridge is active, then to page history, and the keyboard helper follows
 * window attach and detach.
 */
package com.velbeno.drabelia.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.kuaishou.athena.R;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import androidx.annotation.NonNull;

import com.kwai.chat.components.utils.StringUtils;
import app.ViewUtils;
import app.NetworkUtil;
import app.net.captcha.callback.CaptchaListener;
import app.res.WebBridge;
import app.res.KeyboardHeightHelper;
import app.res.CookieInjector;
import app.res.JsPlugin;
import app.res.FileChooserChromeClient;
import app.res.WebViewDownloadListener;
import app.res.WebViewJsPlugin;
import app.res.WebViewSuperDispatcher;
import app.res.WebViewCallbackProxy;
import app.res.PageWebViewClient;
import app.res.WebHost;

import java.lang.reflect.Constructor;
import java.util.Map;

public class KwaiWebView extends WebView {
  public static final String BLANK_URL = "about:blank";

  public interface BackPressedListener {
    void onBackPressed();
  }



  /**
   * Stays null when the attribute is missing, or when the class cannot be loaded or built, because
   * createHost swallows the exception.
   */
  public WebHost mHost;

  public WebViewClient mWebViewClient;
  public WebChromeClient mWebChromeClient;
  /**
   * Kept so configureSettings can hand it to a PageWebViewClient obtained from the host after the
   * logger was set.
   */
  public CaptchaListener clientLogger;

  public ProgressBar mLoadingProgressBar;
  public boolean loading;
  public KeyboardHeightHelper lifecycleHelper;

  public KwaiWebView.BackPressedListener backPressedListener;

  public KwaiWebView(Context context) {
    this(context, null, 0);
  }

  public KwaiWebView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public KwaiWebView(final Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle, false);

    // createHost is the only reader of these attributes, so the array is recycled right after it.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KwaiWebView, defStyle, 0);
    createHost(context, a);
    a.recycle();

    // Without a host, settings, clients and the progress bar stay unset until setWebViewHost,
    // which runs initWebView but not setupCallbacks.
    if (mHost != null) {
      initWebView();
      setupCallbacks();
    }

    lifecycleHelper = new KeyboardHeightHelper(getContext());
    // 视频需要手势才能播放
    if (requiresUserGesture() && getX5WebViewExtension() != null) {
      Bundle data = new Bundle();
      data.putBoolean("require", true);
      getX5WebViewExtension().invokeMiscMethod("setVideoPlaybackRequiresUserGesture", data);
    }
  }

  /**
   * Called from the constructor, before a subclass's own field initializers run, so an override
   * must not depend on them.
   */
  public boolean requiresUserGesture() {
    return false;
  }

  /**
   * A null host counts as default, so callers may use mHost only when this returns false.
   */
  private boolean isHostDefault() {
    if (mHost == null || mHost.isDefaultHost()) {
      return true;
    }
    return false;
  }


  /**
   * Releases any earlier proxy the host holds, then registers the bridge object under the bridge's
   * own name.
   */
  private void addJsBridge() {
    if (mHost == null) {
      return;
    }
    WebBridge proxy = mHost.getProxy();
    if (proxy != null){
      proxy.release();
    }

    JsPlugin jsBridge = mHost.getJsBridge();
    if (jsBridge != null) {
      this.addJavascriptInterface(jsBridge.getObject(), jsBridge.getName());
    }
  }

  /**
   * The bridge goes in first, and then the clients are taken from the host; the logger is passed
   * on only for a non-default host whose client is a PageWebViewClient.
   */
  @SuppressLint("SetJavaScriptEnabled")
  private void configureSettings() {
    addJsBridge();

    if (mHost != null) {
      mWebChromeClient = mHost.webChromeClient();
      mWebViewClient = mHost.webViewClient();
    }

    if (!isHostDefault()) {
      if (mWebViewClient != null && mWebViewClient instanceof PageWebViewClient) {
        ((PageWebViewClient) mWebViewClient).setLogger(clientLogger);
      }
    }

    // Needed for the WebView to execute JavaScript.
    getSettings().setJavaScriptEnabled(true);
    getSettings().setBuiltInZoomControls(false);
    getSettings().setSupportZoom(false);
    getSettings().setUseWideViewPort(true);
    getSettings().setLoadWithOverviewMode(true);
    getSettings().setDomStorageEnabled(true);
    // A fixed text zoom of 100 keeps page text from following the system font scale.
    getSettings().setTextZoom(100);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      getSettings().setAllowFileAccessFromFileURLs(false);
      getSettings().setAllowUniversalAccessFromFileURLs(false);
    }
    getSettings().setAllowFileAccess(false);


    WebSettings webSettings = getSettings();
    // Appends the host's user agent string, or nothing when there is no host.
    webSettings.setUserAgentString(getSettings().getUserAgentString() + (mHost != null ? mHost.getUserAgent() : ""));

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    // Connectivity is checked only here, so the cache mode is not changed if the network comes or
    // goes later.
    if (NetworkUtil.isNetworkConnected(getContext().getApplicationContext())) {
      this.getSettings().setCacheMode(-1);
    } else {
      this.getSettings().setCacheMode(1);
    }

    // Installed even when null, which leaves the WebView without that client.
    setWebViewClient(mWebViewClient);
    setWebChromeClient(mWebChromeClient);
    setDownloadListener(new WebViewDownloadListener(KwaiWebView.this));
  }

  // 触摸按下或抬起时，如果没有焦点则重新请求焦点
  @SuppressLint("ClickableViewAccessibility")
  private void setupFocus() {
    // Focus is taken at setup and again on each touch, which together with onCheckIsTextEditor
    // lets page inputs receive the soft keyboard.
    setFocusable(true);
    setFocusableInTouchMode(true);
    requestFocus(View.FOCUS_DOWN);
    setOnTouchListener(KwaiWebView::handleTouchFocus);
  }

  /**
   * The named class must be a WebHost with a public constructor taking (Context, KwaiWebView); it
   * receives this view before construction has finished.
   */
  private void createHost(Context context, TypedArray a) {
    final String cls = a.getString(R.styleable.KwaiWebView_host);
    if (!StringUtils.isEmpty(cls)) {
      try {
        Class<?> klass = Class.forName(cls);
        Constructor<?> ctor = klass.getConstructor(Context.class, KwaiWebView.class);
        mHost = (WebHost) ctor.newInstance(context, this);
      } catch (Exception e) {}
    }
  }

  /**
   * Added as a child view, 3 dp tall and full width; with a max of 100, setProgress takes a
   * percentage.
   */
  private void initLoadingProgressbar() {
    mLoadingProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
    mLoadingProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.webview_progress));
    mLoadingProgressBar.setMax(100);

    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(getContext(), 3));
    addView(mLoadingProgressBar, params);
  }

  public void onLoadingChanged(String url, boolean isLoading) {

  }

  public void onPageStarted(String url) {
    this.loading = false;
  }

  /**
   * Passes the new context to the keyboard helper, the host, and each client that is of a type
   * able to take one.
   */
  public void rebindContext(Context context) {
    if (lifecycleHelper != null){
      lifecycleHelper.setContext(context);
    }
    if (mHost != null) {
      mHost.bindNewContext(context);
    }
    if (mWebViewClient != null && mWebViewClient instanceof PageWebViewClient) {
      ((PageWebViewClient ) mWebViewClient).setContext(context);
    }
    if (mWebChromeClient != null && mWebChromeClient instanceof FileChooserChromeClient) {
      ((FileChooserChromeClient) mWebChromeClient).setContext(context);
    }
  }

  public void hideProgressBar(){
    mLoadingProgressBar.setVisibility(GONE);
  }

  /**
   * One dispatcher serves as the callback client and, wrapped in a proxy, as the extension client;
   * the extension is set only when getX5WebViewExtension() returns non-null.
   */
  public void setupCallbacks() {
    WebViewSuperDispatcher client = new WebViewSuperDispatcher(this);
    WebViewCallbackProxy extension = new WebViewCallbackProxy(client);
    setWebViewCallbackClient(client);
    if (getX5WebViewExtension() != null) {
      getX5WebViewExtension().setWebViewClientExtension(extension);
    }
  }

  public boolean isLoading() {
    return loading;
  }

  /**
   * Repeats the cookie step at the end of initWebView, and needs mHost to be non-null.
   */
  public void ensureHostInit() {
    if (!mHost.isDefaultHost()) {
      CookieInjector.initCookies(KwaiWebView.this);
    }
  }

  /**
   * The JS interface is removed before loading stops and the clients are cleared, and the view
   * leaves its parent before super.destroy. With no host, getJsBridge builds a new plugin only to
   * supply its name.
   */
  @Override
  public void destroy() {
    if (getJsBridge() != null){
      removeJavascriptInterface(getJsBridge().getName());
    }

    stopLoading();
    setWebViewClient(null);
    setWebChromeClient(null);
    setDownloadListener(null);

    if (getParent() != null) {
      ((ViewGroup) getParent()).removeView(this);
    }

    removeAllViews();
    destroyDrawingCache();
    clearHistory();
    super.destroy();
  }

  @Override
  public boolean drawChild(Canvas canvas, View child, long drawingTime) {

    return super.drawChild(canvas, child, drawingTime);
  }

  public void setLoading(String url, boolean loading) {
     this.loading =loading;
  }

  public WebHost getHost() {
    return mHost;
  }

  public JsPlugin getJsBridge() {
    return mHost == null ? new WebViewJsPlugin(this) : mHost.getJsBridge();
  }

  /**
   * Returns the entry before the current one: with size 3 and current index 2, it is the URL at
   * index 1. Returns null when there is one entry or the current index is 0.
   */
  public String getLastUrl() {
    WebBackForwardList backForwardList = copyBackForwardList();
    int currentIndex = backForwardList.getCurrentIndex();
    if (backForwardList.getSize() > 1 && currentIndex > 0) {
      WebHistoryItem item = backForwardList.getItemAtIndex(currentIndex - 1);
      return item.getUrl();
    }
    return null;
  }

  /**
   * Needs a non-null mHost. configureSettings runs before setupFocus and initLoadingProgressbar,
   * and the cookie step comes last.
   */
  public void initWebView() {
    // Turn the scrollbars off
    if (getX5WebViewExtension() != null) {
      getView().setVerticalScrollBarEnabled(false);
    }

    this.configureSettings();
    this.setupFocus();
    initLoadingProgressbar();

    if (!mHost.isDefaultHost()) {
      CookieInjector.initCookies(KwaiWebView.this);
    }
  }

  /**
   * For a non-default host, getProxy() must be non-null here.
   */
  @Override
  public void loadUrl(String url) {
    if (!isHostDefault()) {
      url = mHost.getProxy().transformUrl(url);
    }

    super.loadUrl(url);
  }

  @Override
  public void loadUrl(String url, Map<String, String> headers) {
    super.loadUrl(!isHostDefault() ? mHost.getProxy().transformUrl(url) : url, headers);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A back press during an active bridge goes to the listener; with no listener set, it falls
    // through to page history.
    if (keyCode == KeyEvent.KEYCODE_BACK
        && mHost.getJsBridge() != null
        && mHost.getJsBridge().isActive()) {
      if (backPressedListener != null) {
        backPressedListener.onBackPressed();
        return true;
      }
    }

    if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
      goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    // When over-scroll is clamped at an edge, the parent may intercept the gesture again and take
    // over scrolling.
    if ((clampedX || clampedY) && getParent() != null) {
      this.getParent().requestDisallowInterceptTouchEvent(false);
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  public static boolean handleTouchFocus(View view, MotionEvent event) {
    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
      if (!view.hasFocus()) {
        view.requestFocus();
      }
    }
    // Returning false lets the touch continue to the WebView's own handling after focus is
    // requested.
    return false;
  }

  @Override
  public boolean onCheckIsTextEditor() {
    return true;
  }

  /**
   * The page scrolls inside its own view; this frame and the progress bar in it do not move, so
   * the bar keeps its place and size.
   */
  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
  }

  /**
   * Same wiring as setupCallbacks, but with a dispatcher supplied by the caller.
   */
  public void setKwaiWebViewCallbackClient(WebViewSuperDispatcher kwaiWebViewClient) {
    setWebViewCallbackClient(kwaiWebViewClient);
    setKwaiWebViewClientExtension(new WebViewCallbackProxy(kwaiWebViewClient));
  }

  public void setKwaiWebViewClientExtension(WebViewCallbackProxy kwaiWebViewClientExtension) {
    if (getX5WebViewExtension() != null) {
      getX5WebViewExtension().setWebViewClientExtension(kwaiWebViewClientExtension);
    }
  }

  public void setOnBackPressedListener(KwaiWebView.BackPressedListener backPressedListener) {
    this.backPressedListener = backPressedListener;
  }

  /**
   * The progress bar exists only after initWebView has run.
   */
  public void setProgress(int progress) {
    mLoadingProgressBar.setProgress(progress);
  }

  public void setProgressVisibility(int visibility) {
    // Fades the bar using the platform's short animation time.
    ViewUtils.setVisibilityWithListener(mLoadingProgressBar, visibility, getResources().getInteger(android.R.integer.config_shortAnimTime),null);
  }

  /**
   * Reruns initWebView with the new host.
   */
  public void setWebViewHost(@NonNull WebHost host) {
    mHost = host;
    initWebView();
  }

  public void setWebviewClientLogger(CaptchaListener logger) {
    this.clientLogger = logger;
    if (mWebViewClient != null && mWebViewClient instanceof PageWebViewClient) {
        ((PageWebViewClient) mWebViewClient).setLogger(logger);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // lifecycleHelper is created in the constructor, so it is present on every attach and detach.
    lifecycleHelper.attach();
  }

  @Override
  public void onDetachedFromWindow() {
    lifecycleHelper.detach();
    super.onDetachedFromWindow();
  }

}

/*
 * Drives a web view that shows an episode's summary page. Tag injection fills episodeInfo and
 * controlSignals before onBind runs. onBind subscribes to control signals, wires the JS bridge
 * listeners and loggers to helpers built from this presenter, and then makes a choice. It either
 * loads the summary URL with a resource version attached, or, when the web view already holds a
 * reusable page, pushes the episode to that page as a JS event. onDestroy disposes both
 * subscriptions and detaches the listeners, and setWebHeight resizes the web view from outside.
 */
package com.kuaishou.athena.business.episode.presenter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.signal.ContentWebControlSignal;
import com.kuaishou.athena.common.webview.DefaultWebView;
import com.kuaishou.athena.init.module.KSecurityInitModule;
import com.kuaishou.athena.widget.tips.TipsType;
import com.tencent.smtt.sdk.WebView;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.res.JsPlugin;
import app.helper.StringUtils2;
import app.util.ThreadUtils;
import app.episode.web.ErrorLogConsumer;
import app.episode.web.ContentWebDataProvider;
import app.episode.web.ContentWebEventHandler;
import app.episode.web.ContentWebViewPresenterBinder;
import app.episode.web.ContentWebViewBinder;
import app.webview.jsbridge.model.WebPageResult;
import app.feed.jsbridge.WebViewLogger;
import app.feed.jsbridge.JsBridge;
import app.feed.presenter.TrackedPresenter;
import app.main.AppPrefs;
import app.podcast.model.EpisodeInfo;
import app.util2.RxUtils;
import app.tips.TipsHelper;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("PresenterInheritance")
public class ContentWebViewPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @TagName
    public EpisodeInfo episodeInfo;

    @TagName("DETAILWEB_CONTROL_SIGNAL")
    public PublishSubject<ContentWebControlSignal> controlSignals;

    @BindView(R.id.HKd)
    public View contentContainer;

    public WebViewLogger webViewLogger;

    public Disposable signalDisposable;
    public boolean isOffline;
    public DefaultWebView.PageLoadListener pageLoadListener;
    public Disposable fingerprintDisposable;

    public DefaultWebView mWebView;

    public ContentWebViewPresenter(DefaultWebView webView, boolean isOffline, DefaultWebView.PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
        this.isOffline = isOffline;
        mWebView = webView;
        webViewLogger = new WebViewLogger(mWebView);
    }


    private void loadUrlWithVersion() {
        if (StringUtils2.isEmpty(episodeInfo.summaryH5Url)) {
            return;
        }
        String resVer = Uri.parse(episodeInfo.summaryH5Url).getQueryParameter("web_ver");
        if (StringUtils2.isEmpty(resVer)) {
            resVer = AppPrefs.getResCacheVersion();
        }
        String url = Uri.parse(episodeInfo.summaryH5Url)
                .buildUpon()
                .appendQueryParameter("web_ver", resVer)
                .appendQueryParameter("online", "true")
                .build()
                .toString();
        mWebView.loadUrl(url);
    }

    /**
     * A full load is chosen when offline, when the view has no page or shows about:blank, when the
     * summary URL is empty, or when the current URL is opaque, such as "javascript:x". Only an
     * online view holding a hierarchical page is reused through dispatchArticleData. With an empty
     * summary URL, loadUrlWithVersion then returns without loading anything.
     */
    private boolean shouldLoadDirectly() {
        if (isOffline) {
            return true;
        } else {
            String url = mWebView.getUrl();
            if (url == null || StringUtils2.equals(url, "about:blank")) {
                return true;
            }
            if (StringUtils2.isEmpty(episodeInfo.summaryH5Url)) {
                return true;
            }
            if (Uri.parse(url).isOpaque()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A random tstmp parameter gives each dispatch a different URL. The "listenSetArticleData"
     * event is sent only when the bridge is a JsBridge, but the loading and failure tips are
     * removed either way, once the URL check has passed.
     */
    private void dispatchArticleData() {
        if (StringUtils2.isEmpty(episodeInfo.summaryH5Url)) {
            return;
        }
        String url = Uri.parse(episodeInfo.summaryH5Url).buildUpon()
                .appendQueryParameter("tstmp", String.valueOf(ThreadUtils.random()))
                .build().toString();
        if (mWebView != null
                && mWebView.getJsBridge() != null
                && mWebView.getJsBridge() instanceof JsBridge) {
            WebPageResult dr = new WebPageResult();
            dr.feedInfo = episodeInfo;
            dr.url = url;
            ((JsBridge) mWebView.getJsBridge()).dispatchJsEvent("listenSetArticleData", dr);
        }

        TipsHelper.removeTipsTypes(contentContainer, TipsType.LOADING);
        TipsHelper.removeTipsTypes(contentContainer, TipsType.LOADING_FAILED);
    }

    /**
     * The height is taken in dp, and zero or negative values leave the current layout height
     * alone. For example, 200 at density 3 gives 600 px plus the fixed extra space.
     */
    public void setWebHeight(int height) {
        if (height <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = mWebView.getLayoutParams();
        // height is given in dp and converted to pixels before the fixed extra space is added
        int webViewHeight = (int) (height * getContext().getResources().getDisplayMetrics().density) + getResources().getDimensionPixelSize(R.dimen.Aog);
        lp.height = webViewHeight;
        mWebView.setLayoutParams(lp);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Each call returns a new binder, and only for the "injector" tag.
        if (tag.equals("injector")) {
            return new ContentWebViewPresenterBinder();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(ContentWebViewPresenter.class, new ContentWebViewPresenterBinder());
        } else {
            // For any other tag the map still holds an entry for this class, with a null value.
            map.put(ContentWebViewPresenter.class, null);
        }
        return map;
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void onDestroy() {
        // Both subscriptions are disposed first so that no signal or fingerprint callback reaches
        // the web view while its listeners are being cleared.
        if (signalDisposable != null) {
            signalDisposable.dispose();
            signalDisposable = null;
        }
        RxUtils.dispose(fingerprintDisposable);
        if (mWebView != null) {
            mWebView.setPageLoadingListener(null);
            mWebView.getJsBridge().setEventListener((JsPlugin.EventListener) null);
            mWebView.getJsBridge().setDataListener((JsPlugin.DataListener) null);
        }
        if (webViewLogger != null) {
            webViewLogger.close();
        }
    }

    @Override
    public void onBind() {
        // Disposing the earlier subscription keeps repeated binds from stacking signal handlers on
        // the same subject.
        if (signalDisposable != null) {
            signalDisposable.dispose();
            signalDisposable = null;
        }
        signalDisposable = controlSignals.subscribe(signal -> {
            // Only the signal whose ordinal is 3 is handled. It repeats the load-or-dispatch step,
            // but chooses between the two by isOffline alone, not by shouldLoadDirectly.
            if (signal.ordinal() == 3) {
                if (episodeInfo != null && !StringUtils2.isEmpty(episodeInfo.summaryH5Url)) {
                    if (isOffline) {
                        loadUrlWithVersion();
                    } else {
                        webViewLogger.setUrl(episodeInfo.summaryH5Url);
                        dispatchArticleData();
                    }
                }
            }
        }, ErrorLogConsumer.INSTANCE);
        if (mWebView != null) {
            // The view starts invisible with its default progress hidden, and nothing in this
            // class makes it visible again.
            mWebView.setVisibility(View.INVISIBLE);
            mWebView.setDefaultProgressShown(false);
            if (mWebView.getJsBridge() != null) {
                mWebView.getJsBridge().setDataListener(new ContentWebDataProvider(this));
                mWebView.getJsBridge().setEventListener(new ContentWebEventHandler(this));
                mWebView.getJsBridge().setClientLogger(webViewLogger);
            }
            if (mWebView.getHost() != null) {
                mWebView.getHost().setClientLogger(webViewLogger);
            }
            mWebView.setWebviewClientLogger(webViewLogger);
            mWebView.setPageLoadingListener(pageLoadListener);
            // The logger is given the summary URL and marks the start of loading before either
            // path below runs.
            webViewLogger.setUrl(episodeInfo.summaryH5Url);
            webViewLogger.logStartLoad();
            // When the device fingerprint is still empty, this waits for it with a timeout and
            // then calls ensureHostInit. Errors are ignored, and the disposable is kept so that
            // onDestroy can cancel it.
            if (StringUtils2.isEmpty(KwaiApp.DEVICE_FINGERPRINT)) {
                fingerprintDisposable = KSecurityInitModule.fingerprintWithTimeout().subscribe(s -> {
                    mWebView.ensureHostInit();
                }, throwable -> {
                });
            }
            if (shouldLoadDirectly()) {
                loadUrlWithVersion();
            } else {
                webViewLogger.setUrl(episodeInfo.summaryH5Url);
                dispatchArticleData();
            }
        }
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new ContentWebViewBinder((ContentWebViewPresenter) target, source);
    }
}

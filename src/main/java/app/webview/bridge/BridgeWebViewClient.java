/*
 * Handles page-level events for a YodaBaseWebView. It serves requests from offline package files
 * listed in ManifestCache, resets per-page state when a page starts, reports load results and
 * errors through YodaEventLogger, and clears the view components for selected failures. Each
 * intercepted request records a match or a miss on the web view, and each served file adds its
 * size to matchedBytes. onPageFinished logs that total as a hit rate, then zeroes it along with
 * the time record map. onPageStarted clears the matched-file map and records the start time, so
 * these records describe a single page load.
 */
package app.webview.bridge;

import static app.webview.bridge.BridgeScripts.BRIDGE_READY_CHECK;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.logger.WebViewLoadParams;
import com.kwai.yoda.model.MainFestContentParam;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.util3.EventChecks;
import app.sdk.base.core.util.UrlUtils;
import app.yoda.logger.YodaEventLogger;
import yoda.manager.ManagerDispatcher;
import app.manifest.cache.ManifestCache;
import app.sdk.yoda.event.PageLoadTracker;
import app.util4.FileUtils2;
import app.util4.JsonUtils;
import app.util4.LogUtils;
import app.util4.NetworkUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BridgeWebViewClient extends WebViewClient {

    public static final String TAG = "YodaWebViewClient";
    public static final int NOT_FOUND = 404;
    public static final int SERVER_ERROR = 500;
    /**
     * App files directory, captured once; offline files are looked up under filesDir/hyId/key.
     */
    public String filesDirPath;
    /**
     * Sum of the byte lengths of files served from offline packages during the current page; it is
     * a double so the rate computed from it is not integer division.
     */
    public double matchedBytes = 0;
    public YodaBaseWebView mWebView;

    public BridgeWebViewClient(@NonNull YodaBaseWebView webView) {
        mWebView = webView;
        filesDirPath = webView.getContext().getFilesDir().getAbsolutePath();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (mWebView == null) {
            return;
        }

        mWebView.setProgressVisibility(View.INVISIBLE);
        mWebView.setPageLoadFinished(true);

        // 页面加载完成的时候检测
        mWebView.evaluateJavascript(BRIDGE_READY_CHECK);
        mWebView.logTimeDataTypeEvent("did_end_load");

        // Logged once per cached package against the same page total. For example, a package
        // directory of 2000 bytes with 500 bytes matched logs a rate of 25.00.
        if (matchedBytes > 0) {
            for (String hyId : ManifestCache.manifestCache.keySet()) {
                File file = new File(mWebView.getContext().getFilesDir() + File.separator + hyId);
                double total = FileUtils2.getFileSize(file);
                LogUtils.debug(TAG, String.format(Locale.US, "total : %.1f, matched : %.1f, rate : %.2f", total, matchedBytes, matchedBytes * 100 / total) + "%");
            }
        }

        // about:blank is reported as an illegal URL with code -2; any other finished URL is
        // reported as a success with 200.
        if ("about:blank".equals(url)) {
            YodaEventLogger.reportWebViewLoad(mWebView,ResultType.ILLEGAL_URL,-2,url);
            // 启用了该错误页面显示
            if (mWebView.getLaunchModel() != null &&  mWebView.getLaunchModel().isEnableErrorPage()) {
                Runnable runnable = () -> ManagerDispatcher.clearViewComponents(mWebView);
                EventChecks.runOnUiThread(runnable);
            }
        } else {
            YodaEventLogger.reportWebViewLoad(mWebView,ResultType.SUCCESS,200,null);

        }

        // This ends the per-page statistics; onPageStarted also zeroes matchedBytes when the next
        // load begins.
        mWebView.getTimeDataRecordMap().clear();
        matchedBytes = 0;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        LogUtils.error(TAG, "loadUrl="+url);
        matchedBytes = 0;
        if (mWebView != null) {
            mWebView.setPageLoadFinished(false);
            // Empties the per-load record map that appendMatchedRecord fills during request
            // interception.
            mWebView.getMatchedResourceFileInfoMap().clear();
            PageLoadTracker.getInstance().trackPageStart(mWebView);
            mWebView.setPageStartTime(System.currentTimeMillis());
            mWebView.setProgressVisibility(View.VISIBLE);
            mWebView.logTimeDataTypeEvent("start_load");
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        LogUtils.error(TAG,description);
        super.onReceivedError(webView, errorCode, description, failingUrl);
        if (mWebView == null) {
            return;
        }
        YodaEventLogger.reportWebViewLoad(mWebView,ResultType.NETWORK_ERROR,errorCode,description);
        // Only host-lookup, unsupported-scheme, connect and timeout failures clear the view
        // components; other codes are reported but leave the page as it is.
        if (mWebView.getLaunchModel() != null && mWebView.getLaunchModel().isEnableErrorPage() &&
                (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_UNSUPPORTED_SCHEME ||
                errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT)){
            Runnable runnable = () -> ManagerDispatcher.clearViewComponents(mWebView);
            EventChecks.runOnUiThread(runnable);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (mWebView == null) {
            return;
        }
        YodaEventLogger.reportWebViewLoad(mWebView, ResultType.NETWORK_ERROR, errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
        // Every status is reported first. Components are cleared only for 404 or 500 on the
        // request whose URL equals the main load URL, so failing sub-resources leave the page in
        // place.
        int statusCode = errorResponse.getStatusCode();
        // show the error page only for the main page url
        if (mWebView.getLaunchModel() != null &&mWebView.getLaunchModel().isEnableErrorPage() &&
                mWebView.getLoadUrl().equals(request.getUrl().toString()) && (NOT_FOUND == statusCode ||
                SERVER_ERROR == statusCode)) {
            Runnable runnable = () -> ManagerDispatcher.clearViewComponents(mWebView);
            EventChecks.runOnUiThread(runnable);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError error) {
        try {
            // At debug level 2, every certificate error is accepted without any of the checks
            // below.
            if (YodaBridge.get().getConfig().getDebugLevel() == 2) {
                handler.proceed();
            } else if (mWebView != null && YodaBridge.sAppConfigParams != null && YodaBridge.sAppConfigParams.mDomainInfo != null && YodaBridge.sAppConfigParams.mDomainInfo.mInjectCookies != null) {
                String loadUrl = mWebView.getLoadUrl();
                String host = UrlUtils.getHost(loadUrl);
                if (NetworkUtils2.endsWithAnySuffix(YodaBridge.sAppConfigParams.mDomainInfo.mInjectCookies, host)) {
                    super.onReceivedSslError(webView, handler, error);
                } else if (ManagerDispatcher.handleSslError(mWebView, handler, error)) {
                    handler.proceed();
                } else {
                    super.onReceivedSslError(webView, handler, error);
                }
            } else {
                super.onReceivedSslError(webView, handler, error);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            LogUtils.error(TAG, "onReceivedSslError : " + ignored.getMessage());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // Delegates to the String overload so both API levels share a single lookup.
        return shouldInterceptRequest(webView, request.getUrl().toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        LogUtils.debug("WebView", url);
        WebResourceResponse resourceResponse = null;
        long startTime = System.currentTimeMillis();
        try {
            // Any exception, including one from getLaunchModel or from opening the file, is
            // recorded as a miss under the full url rather than the host-plus-path key, and the
            // request falls back to the network.
            resourceResponse = loadOfflineResource(mWebView.getLaunchModel().getHyIdSet(), url, startTime);
        } catch (Exception e) {
            e.printStackTrace();
            WebViewLoadParams.ResourceFileInfo fileInfo = new WebViewLoadParams.ResourceFileInfo();
            fileInfo.mHyId = JsonUtils.EMPTY_STRING;
            fileInfo.mSource = 0;
            mWebView.appendMatchedRecord(url, fileInfo);
        }
        // A null result means the default handling is used, so WebView loads the request itself.
        return resourceResponse != null ? resourceResponse : super.shouldInterceptRequest(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.info(TAG,"loading: deprecation");
        // When mTouchViewContentUrlState is unset, WebView decides; when it is set, every
        // navigation is reloaded through mWebView.loadUrl and reported as handled.
        if (!mWebView.mTouchViewContentUrlState){
            return super.shouldOverrideUrlLoading(webView, url);
        }else {
            mWebView.loadUrl(url);
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        LogUtils.info(TAG,"loading: build.VERSION_CODES.N");
        // Same rule as the String overload, on the WebResourceRequest path.
        if (!mWebView.mTouchViewContentUrlState){
            return super.shouldOverrideUrlLoading(webView, request);
        }else {
            mWebView.loadUrl(request.getUrl().toString());
            return true;
        }
    }

    /**
     * <p> load offline resouce
     *
     * @param hyIdSet
     * @param url
     * @param startTime
     * @return
     * @throws Exception
     */
    private WebResourceResponse loadOfflineResource(Set<String> hyIdSet, String url, long startTime) throws Exception {
        // With no cached packages, nothing is intercepted and no miss is recorded.
        if (ManifestCache.manifestCache.size() == 0) {
            return null;
        }

        Uri uri = Uri.parse(url);
        String host = UrlUtils.getHost(url);
        // The key ignores scheme, query and fragment: a URL with host h and path /a/b.js becomes
        // h/a/b.js, assuming UrlUtils.getHost returns the plain host.
        String key = host + uri.getPath();
        FileInputStream inputStream = null;
        MainFestContentParam mainFestContentParam = null;
        for (String hyId : ManifestCache.manifestCache.keySet()) {
            // Packages not listed in the launch model's hyIdSet are skipped; a null or empty set
            // means no package is ever used.
            if (hyIdSet == null || hyIdSet.size() == 0 || !hyIdSet.contains(hyId)) {
                continue;
            }
            Map<String, MainFestContentParam> Maps = ManifestCache.manifestCache.get(hyId);
            if (Maps != null && Maps.get(key) != null) {
                // The first package in manifestCache iteration order that has the key wins; a
                // missing file throws FileNotFoundException to the caller.
                String targetFilePath = filesDirPath + File.separator + hyId + File.separator + key;
                File targetFile = new File(targetFilePath);
                inputStream = new FileInputStream(targetFile);

                mainFestContentParam = Maps.get(key);

                WebViewLoadParams.ResourceFileInfo fileInfo = new WebViewLoadParams.ResourceFileInfo();
                fileInfo.mHyId = TextUtils.isEmpty(hyId) ? JsonUtils.EMPTY_STRING : hyId;
                fileInfo.mSource = 1;
                mWebView.appendMatchedRecord(key, fileInfo);

                // Adds the served file's length to the total that onPageFinished logs as a hit
                // rate.
                matchedBytes += targetFile.length();
                break;
            }
        }

        // When no package matched, a miss with source 0 and an empty hyId is recorded under the
        // key and null is returned.
        if (inputStream == null || mainFestContentParam == null) {
            WebViewLoadParams.ResourceFileInfo fileInfo = new WebViewLoadParams.ResourceFileInfo();
            fileInfo.mHyId = JsonUtils.EMPTY_STRING;
            fileInfo.mSource = 0;
            mWebView.appendMatchedRecord(key, fileInfo);
            return null;
        }

        String contentType = mainFestContentParam.mContentType;
        String contentEncoding = mainFestContentParam.mContentEncoding;
        // MIME type, encoding and headers come from the manifest entry, and WebView reads the
        // response body from the opened stream.
        WebResourceResponse webResourceResponse = new WebResourceResponse(contentType, contentEncoding, inputStream);
        // Response headers can be set only from LOLLIPOP onward; earlier devices get the type and
        // encoding only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webResourceResponse.setResponseHeaders(mainFestContentParam.mHeaderMap);
        }
        return webResourceResponse;
    }

    /**
     * Returns 0 for a null response or when the SDK is below the JELLY_BEAN check.
     */
    private int statusCodeOf(WebResourceResponse resourceResponse) {
        int statusCode = 0;
        if (resourceResponse != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                statusCode = resourceResponse.getStatusCode();
            } else {
                statusCode = 0;
            }
        }
        return statusCode;
    }

    /**
     * Returns null for a null error or below API 23, where the description is not read.
     */
    private String errorDescriptionOf(WebResourceError error) {
        String description = null;
        if (error != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                description = error.getDescription().toString();
            } else {
                description = null;
            }
        }
        return description;
    }

    /**
     * Returns 0 for a null error or below API 23.
     */
    private int errorCodeOf(WebResourceError error) {
        if (error != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return error.getErrorCode();
            } else {
                return 0;
            }
        }
        return 0;
    }

}

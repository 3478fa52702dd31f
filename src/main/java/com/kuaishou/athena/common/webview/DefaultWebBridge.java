package com.kuaishou.athena.common.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import app.net.captcha.callback.ResultCallback;
import app.res.WebBridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The url proxy of DefaultWebHost: urls load unchanged and no resource is served locally; a link
 * of another scheme than the web's own (an app's deep link, tel:, mailto:) is handed to the app
 * that opens it, and the web view does not load it. It also keeps whether each page loaded.
 */
public class DefaultWebBridge implements WebBridge {

    public Context mContext;
    public ResultCallback mClientLogger;
    public final Map<String, Boolean> mLoadResults = new ConcurrentHashMap<>();

    public DefaultWebBridge(Context context) {
        mContext = context;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void setClientLogger(ResultCallback logger) {
        mClientLogger = logger;
    }

    @Override
    public WebResourceResponse interceptRequest(Uri requestUrl) {
        return null;
    }

    @Override
    public String transformUrl(String originalUrl) {
        return originalUrl;
    }

    /** True when the target url was handled here (opened by another app) instead of loaded. */
    @Override
    public boolean checkPermission(String currentUrl, String targetUrl) {
        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        }
        Uri uri = Uri.parse(targetUrl);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        switch (scheme) {
            case "http":
            case "https":
            case "about":
            case "javascript":
            case "data":
            case "file":
            case "":
                return false;
            default:
                break;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            if (!(mContext instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        } catch (Exception e) {
            // no app opens the link: the web view does not load it either
        }
        return true;
    }

    @Override
    public void setOption(String url, boolean loaded) {
        if (url != null) {
            mLoadResults.put(url, loaded);
        }
    }

    @Override
    public void unregister(String url) {
        if (url != null) {
            mLoadResults.remove(url);
        }
    }

    @Override
    public void release() {
        mLoadResults.clear();
    }
}

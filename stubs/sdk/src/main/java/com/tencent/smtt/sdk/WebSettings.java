// Stand-in for com.tencent.smtt.sdk.WebSettings of the Tencent X5/TBS web view SDK (not served on any registry). The stand-in has no
// X5 kernel: it hands on to the system android.webkit web view.
package com.tencent.smtt.sdk;

/** The settings of the system web view behind the stand-in. */
public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_CACHE_ELSE_NETWORK = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    private final android.webkit.WebSettings mSettings;

    WebSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) { mSettings.setJavaScriptEnabled(enabled); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean enabled) { mSettings.setJavaScriptCanOpenWindowsAutomatically(enabled); }
    public void setBuiltInZoomControls(boolean enabled) { mSettings.setBuiltInZoomControls(enabled); }
    public void setDisplayZoomControls(boolean enabled) { mSettings.setDisplayZoomControls(enabled); }
    public void setSupportZoom(boolean support) { mSettings.setSupportZoom(support); }
    public void setUseWideViewPort(boolean use) { mSettings.setUseWideViewPort(use); }
    public void setLoadWithOverviewMode(boolean overview) { mSettings.setLoadWithOverviewMode(overview); }
    public void setDomStorageEnabled(boolean enabled) { mSettings.setDomStorageEnabled(enabled); }
    public void setDatabaseEnabled(boolean enabled) { mSettings.setDatabaseEnabled(enabled); }
    public void setTextZoom(int zoom) { mSettings.setTextZoom(zoom); }
    public void setAllowFileAccess(boolean allow) { mSettings.setAllowFileAccess(allow); }
    public void setAllowFileAccessFromFileURLs(boolean allow) { mSettings.setAllowFileAccessFromFileURLs(allow); }
    public void setAllowUniversalAccessFromFileURLs(boolean allow) { mSettings.setAllowUniversalAccessFromFileURLs(allow); }
    public void setAllowContentAccess(boolean allow) { mSettings.setAllowContentAccess(allow); }
    public void setUserAgentString(String ua) { mSettings.setUserAgentString(ua); }
    public String getUserAgentString() { return mSettings.getUserAgentString(); }
    public void setMixedContentMode(int mode) { mSettings.setMixedContentMode(mode); }
    public void setCacheMode(int mode) { mSettings.setCacheMode(mode); }
    public void setMediaPlaybackRequiresUserGesture(boolean require) { mSettings.setMediaPlaybackRequiresUserGesture(require); }
    public void setDefaultTextEncodingName(String encoding) { mSettings.setDefaultTextEncodingName(encoding); }
}

/*
 * Adds cookie injection to a hybrid web view activity. On creation it reads the launch model from
 * the intent extras and closes the screen when there is none. Otherwise, for each cookie domain in
 * the static app config that the page URL does not end with, it sets cookies for the page URL
 * moved onto that domain, and a callback adds the common cookies there. Any exception during
 * injection is printed and swallowed, so the page still opens.
 */
package com.kuaishou.athena.h5;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kuaishou.athena.R;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.YodaWebViewActivity;
import com.kwai.yoda.model.LaunchModel;

import app.titlebar.ErrorView;
import webview.cookie.CookieInjectHelper;
import webview.cookie.CookieUtils;
import yoda.manager.ViewComponentManager;
import app.IntentExtras;

/**
 * Kwai WebViewActivity for hybrid
 * @see YodaWebViewActivity
 */
public class KwaiYodaWebviewActivity extends YodaWebViewActivity {

    @Override
    public ViewComponentManager getViewComponentManager() {
        // Builds a new manager around the view with id oUg on every call, so the layout must
        // already be inflated by the parent.
        return new ErrorView(findViewById(R.id.oUg));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inject cookies into the configured domains the url does not end with
        LaunchModel model = IntentExtras.hasExtra(getIntent(), "model") ? (LaunchModel) IntentExtras.getExtra(getIntent(), "model") : null;
        // Without a model there is nothing to load, so the activity finishes, and the return keeps
        // the null model from reaching the cookie loop.
        if (model == null) {
            finish();
            return;
        }

        try {
            // Every level of the static config may be null; if any is, no cookies are injected.
            if (YodaBridge.sAppConfigParams != null && YodaBridge.sAppConfigParams.mDomainInfo != null
                    && YodaBridge.sAppConfigParams.mDomainInfo.mInjectCookies != null) {
                final String url = model.getUrl();
                final Uri uri = Uri.parse(url);
                for (String domain: YodaBridge.sAppConfigParams.mDomainInfo.mInjectCookies) {
                    if (url.endsWith(domain)) {
                        continue;
                    }
                    CookieInjectHelper.setCookiesWithCallback(
                            mWebView,
                            uri.buildUpon().authority(domain).build().toString(),
                            (secure, cookieDomain) -> {
                                CookieUtils.injectCommonCookies(KwaiYodaWebviewActivity.this, cookieDomain, secure);
                            }
                    );
                }
            }
        } catch (Exception ex) {
            // Failures are only logged, so a bad URL or config never stops the activity from
            // running.
            ex.printStackTrace();
        }
    }
}

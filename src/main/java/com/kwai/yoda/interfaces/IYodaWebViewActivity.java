/*
 * Contract for a screen hosting a Yoda web view: it gives its layout resource and its
 * YodaBaseWebView, and supplies managers and web clients through the two provider interfaces it
 * extends.
 */
package com.kwai.yoda.interfaces;

import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;

import com.kwai.yoda.bridge.YodaBaseWebView;

import yoda.manager.WebClientProvider;
import yoda.manager.ManagerProvider;

@Keep
public interface IYodaWebViewActivity extends ManagerProvider, WebClientProvider {
    @LayoutRes
    int getLayoutResId();

    YodaBaseWebView getWebView();
}

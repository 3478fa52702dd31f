// Stand-in for com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension of the Tencent X5/TBS web view SDK (not served on any registry). The stand-in has no
// X5 kernel: it hands on to the system android.webkit web view.
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;

/** Extra calls of the X5 kernel; the stand-in web view has none (getX5WebViewExtension() is null). */
public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);

    void setWebViewClientExtension(ProxyWebViewClientExtension extension);
}

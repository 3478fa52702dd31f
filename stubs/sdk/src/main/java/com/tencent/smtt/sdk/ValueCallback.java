// Stand-in for com.tencent.smtt.sdk.ValueCallback of the Tencent X5/TBS web view SDK (not served on any registry). The stand-in has no
// X5 kernel: it hands on to the system android.webkit web view.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}

// Stand-in for com.tencent.smtt.export.external.interfaces.SslErrorHandler of the Tencent X5/TBS web view SDK (not served on any registry). The stand-in has no
// X5 kernel: it hands on to the system android.webkit web view.
package com.tencent.smtt.export.external.interfaces;

/** Decides about a page whose certificate failed. */
public interface SslErrorHandler {
    void proceed();

    void cancel();
}

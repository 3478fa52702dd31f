package com.kuaishou.android.security.guard.report.api;

/**
 * Told about exceptions inside the security guard.
 */
public interface ExceptionListener {
    void onException(Throwable th);
}

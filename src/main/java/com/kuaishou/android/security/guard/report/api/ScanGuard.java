package com.kuaishou.android.security.guard.report.api;

/**
 * Guards the security scan: knows whether the last run crashed during the scan and which step it reached.
 */
public interface ScanGuard {
    boolean init();

    boolean isReady();

    boolean isSafe();

    boolean hasCrashRecord();

    boolean hasLastStep();

    int nextStep();

    int setExpectedStep(int step);

    void onException(Throwable th);
}

/*
 * Implements RuleChecker without matching or excluding anything: both checks log their input at
 * debug level and return false. isExcluded also forwards the string to KGuardPerf. Errors from
 * that report are printed and swallowed, so the check does not throw from there.
 */
package com.kuaishou.android.security.guard.report;

import com.kuaishou.android.security.scan.rule.RuleChecker;
import com.kuaishou.android.security.ku.klog.KLog;
import com.kuaishou.android.security.ku.perf.KGuardPerf;

/**
 * Logs reported data and forwards reported exceptions to KGuardPerf.
 */
public class ExceptionReporter implements RuleChecker {

    /**
     * Passed as the third argument of every KGuardPerf.report call made here.
     */
    public static final int TIMEOUT_MS = 300000;

    public static final String TAG = "a";

    private void reportPerf(String data) {
        try {
            KGuardPerf.report(KGuardPerf.RType.ALL, data, TIMEOUT_MS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isMatch(String str) {
        KLog.debug(TAG + "->reportData:" + str);
        return false;
    }

    @Override
    public boolean isExcluded(String str) {
        KLog.debug(TAG + "->reportException:" + str);
        reportPerf(str);
        return false;
    }

}

/*
 * Acts as a front for CrashStepTracker that gates every query on a successful init. init builds
 * the listener, the ExceptionReporter and the tracker, and isReady becomes true only once the
 * tracker opens its preferences. Before that, the step methods return 0, the crash and last-step
 * checks return true, and isSafe returns false, so an unready guard reads as unsafe. onException
 * persists a crash flag that later isSafe calls see across runs.
 */
package com.kuaishou.android.security.guard;

import android.content.Context;

import com.kuaishou.android.security.guard.report.CrashStepTracker;
import com.kuaishou.android.security.guard.report.ExceptionReporter;
import com.kuaishou.android.security.guard.report.api.ExceptionListener;
import com.kuaishou.android.security.scan.rule.RuleChecker;
import com.kuaishou.android.security.guard.report.api.ScanGuard;

import androidx.annotation.NonNull;

/**
 * Crash guard that counts startup steps and remembers crashes.
 */
public class SecurityGuard implements ScanGuard {

    public Context context;
    public CrashStepTracker tracker;
    public RuleChecker prefs;
    public ExceptionListener listener;
    public String configKey;
    public boolean initialized = false;

    public SecurityGuard(@NonNull String configKey, @NonNull Context context) {
        try {
            this.configKey = configKey;
            // If getApplicationContext throws, the given context is kept instead.
            this.context = context.getApplicationContext();
        } catch (Throwable e) {
            this.context = context;
        }

    }

    /**
     * Default listener with an empty body, installed by init. setListener can replace it
     * afterwards.
     */
    private ExceptionListener createListener() {
        return new ExceptionListener() {
            @Override
            public void onException(Throwable th) {

            }
        };
    }

    @Override
    public int setExpectedStep(int step) {
        if (!isReady()) {
            return 0;
        }
        return tracker.setExpectedStep(step);
    }

    @Override
    public boolean isReady() {
        return this.initialized && this.prefs != null && this.tracker != null;
    }

    @Override
    public boolean hasCrashRecord() {
        if (!isReady()) {
            return true;
        }
        return this.tracker.hasCrashRecord();
    }

    @Override
    public boolean hasLastStep() {
        if (!isReady()) {
            return true;
        }
        return this.tracker.hasLastStep();
    }

    @Override
    public int nextStep() {
        if (!isReady()) {
            return 0;
        }
        return this.tracker.nextStep();
    }

    @Override
    public boolean isSafe() {
        boolean z = false;
        if (!isReady()) {
            return false;
        }
        // Safe requires that no crash is stored and that the stored last step is either 0 or equal
        // to the expected step. For example, with expected 3, a stored 3 gives true and a stored 2
        // gives false.
        if (!this.tracker.hasCrashRecord() && this.tracker.isLastStepExpected()) {
            z = true;
        }
        return z;
    }

    /**
     * Must follow init, because unlike the other methods it skips the isReady check and uses
     * tracker directly.
     */
    public SecurityGuard resetSteps() {
        this.tracker.resetStep();
        return this;
    }

    /**
     * Sends the message to the reporter, which logs it and forwards it to KGuardPerf, then calls
     * the listener. Nothing happens when no listener is set.
     */
    private void notifyFailure(Throwable th) {
        if (this.listener != null) {
            if (this.prefs != null) {
                this.prefs.isExcluded(th.getLocalizedMessage());
            }
            this.listener.onException(th);
        }
    }

    @Override
    public void onException(Throwable th) {
        // Persists the crash flag. The tracker ignores the call if its store did not open.
        if (this.tracker != null) {
            this.tracker.markCrash();
        }
    }

    public SecurityGuard setListener(@NonNull ExceptionListener callggListener) {
        this.listener = callggListener;
        return this;
    }

    @Override
    public boolean init() {
        try {
            this.listener = createListener();
            this.prefs = new ExceptionReporter();
            this.tracker = new CrashStepTracker(this.configKey, this.context);
            // The guard counts as initialized only when the tracker's store opens. A thrown
            // exception leaves initialized false and goes to notifyFailure, which reaches the
            // listener if createListener has already run.
            this.initialized = this.tracker.init();
        } catch (Throwable th) {
            notifyFailure(th);
        }
        return this.initialized;
    }
}

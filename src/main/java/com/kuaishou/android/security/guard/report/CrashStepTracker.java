/*
 * Keeps a startup step counter and a crash flag in a SharedPreferences file named after the
 * tracker, through PrefsStore. The step lives both in the field and under "last_step", while the
 * crash flag lives only under "crash_record". expectedStep is held in memory only and is compared
 * with the stored step. Each method that touches the store first checks ready and returns a fixed
 * fallback when the store is not open.
 */
package com.kuaishou.android.security.guard.report;

import android.content.Context;

import com.kuaishou.android.security.guard.report.api.StepTracker;

/**
 * Step counter and crash record kept in SharedPreferences.
 */
public class CrashStepTracker implements StepTracker {

    public Context context;
    public String name;
    public PrefsStore store;
    public boolean ready;
    public int expectedStep = 0;
    public int step = 0;

    public CrashStepTracker(String name, Context context) {
        try {
            this.name = name;
            this.context = context.getApplicationContext();
        } catch (Throwable th) {
            this.context = context;
        }
    }

    @Override
    public boolean init() {
        // A class-wide lock serializes init across all trackers. A repeated call on the same
        // instance skips creation and returns the first result.
        synchronized (CrashStepTracker.class) {
            if (this.store == null) {
                this.store = new PrefsStore(this.name);
                this.ready = this.store.init(this.context);
            }
        }

        return ready;
    }

    @Override
    public boolean isReady() {
        return this.ready;
    }

    @Override
    public int getExpectedStep() {
        return this.expectedStep;
    }

    @Override
    public int getStep() {
        return this.step;
    }

    @Override
    public int nextStep() {
        if (!isReady()) {
            // Fixed value returned when the store is not open. The counter is not advanced in that
            // case.
            return 10086;
        }
        // The field starts at 0 in each new instance, so the first call stores 1 even if an
        // earlier run left a higher value.
        this.step++;
        this.store.putInt("last_step", this.step);
        return this.step;
    }

    @Override
    public boolean hasCrashRecord() {
        if (!isReady()) {
            return true;
        }
        return this.store.getBoolean("crash_record", false);
    }

    @Override
    public boolean hasLastStep() {
        if (!isReady()) {
            return true;
        }
        return this.store.getInt("last_step", 0) != 0;
    }

    @Override
    public boolean isLastStepExpected() {
        if (!isReady()) {
            return false;
        }
        // A stored step of 0 counts as expected. Otherwise, a stored 3 with expectedStep 3 gives
        // true, and a stored 2 gives false.
        if (!hasLastStep()) {
            return true;
        }
        return this.store.getInt("last_step", 0) == this.expectedStep;
    }

    @Override
    public void markCrash() {
        if (!isReady()) {
            return;
        }
        this.store.putBoolean("crash_record", true);
    }

    public void resetStep() {
        // Clears both copies of the step, but only when a non-zero step is stored.
        if (isReady() && hasLastStep()) {
            this.step = 0;
            this.store.putInt("last_step", 0);
        }
    }

    @Override
    public int setExpectedStep(int step) {
        this.expectedStep = step;
        return this.expectedStep;
    }
}

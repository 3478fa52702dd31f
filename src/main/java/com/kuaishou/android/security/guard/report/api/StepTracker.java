package com.kuaishou.android.security.guard.report.api;

/**
 * Keeps the start step of the security guard across runs, to find a start that crashed.
 */
public interface StepTracker {
    boolean init();

    boolean isReady();

    int getExpectedStep();

    int getStep();

    int nextStep();

    boolean hasCrashRecord();

    boolean hasLastStep();

    boolean isLastStepExpected();

    void markCrash();

    int setExpectedStep(int step);
}

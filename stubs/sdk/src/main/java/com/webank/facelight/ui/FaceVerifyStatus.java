// Stand-in for com.webank.facelight.ui.FaceVerifyStatus of the WeBank face verification SDK (not
// served on any registry). The SDK's obfuscated members are given readable names here: the step
// enum (a) is Step, the getter a() is getStep(), the setter a(step) is setStep(step).
package com.webank.facelight.ui;

public class FaceVerifyStatus {

    /** The steps of one verification, in the order they are passed. */
    public enum Step {
        PREVIEW, FINDFACE, LIVEPREPARE, SYBERO, UPLOAD, OUTOFTIME, FINISHED, ERROR
    }

    private volatile Step step = Step.PREVIEW;
    private volatile long stepStartTime = System.currentTimeMillis();

    public Step getStep() {
        return step;
    }

    public void setStep(Step step) {
        this.step = step;
        this.stepStartTime = System.currentTimeMillis();
    }

    /** When the current step was entered, in ms since the epoch. */
    public long getStepStartTime() {
        return stepStartTime;
    }
}

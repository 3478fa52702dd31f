/*
 * Runnable that updates a detector's overlay callback: it sets progress and status to the Nng
 * colour resource and the border to the colour value given at construction.
 */
package app.sybero.detect;

import com.webank.facelight.R;

import face.verify.callbacks.FaceOverlayCallback;

public class ColorTask implements Runnable{
    public final int stateCode;
    public final  LiveFaceDetector detector;
    public ColorTask(LiveFaceDetector liveFaceDectectManager, int stateCode) {
        this.detector = liveFaceDectectManager;
        this.stateCode = stateCode;
    }

    @Override
    public void run() {
        FaceOverlayCallback sybeRoView = this.detector.mSybeRoView;
        // With no overlay attached the task does nothing, so running it early is harmless.
        if (sybeRoView != null) {
            sybeRoView.setProgress(this.detector.context.getResources().getColor(R.color.Nng));
            this.detector.mSybeRoView.setStatus(this.detector.context.getResources().getColor(R.color.Nng));
            // stateCode is passed through unchanged as the border colour.
            this.detector.mSybeRoView.setBorderColor(this.stateCode);
        }
    }
}

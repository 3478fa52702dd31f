/*
 * Shows a tip right away: sets the overlay's progress and status to one fixed color and passes the
 * tip's string id to setBorderColor. It does nothing when no overlay is set.
 */
package app.sybero.detect;

import com.webank.facelight.R;

public class TipUpdater implements Runnable {
    public final LiveFaceDetector detector;
    public final int tipId;

    public TipUpdater(LiveFaceDetector detector, int tipId) {
        this.detector = detector;
        this.tipId = tipId;
    }

    @Override
    public void run() {
        if (detector.mSybeRoView != null) {
            detector.mSybeRoView.setProgress(detector.context.getResources().getColor(R.color.Nng));
            detector.mSybeRoView.setStatus(detector.context.getResources().getColor(R.color.Nng));
            detector.mSybeRoView.setBorderColor(tipId);
        }
    }
}

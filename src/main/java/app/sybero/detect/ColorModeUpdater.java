/*
 * Applies the overlay colors once a face passes the FINDFACE checks: the progress color depends on
 * whether the SDK color mode equals "white", then it sets a fixed status color and a fixed border
 * string id.
 */
package app.sybero.detect;

import com.webank.facelight.R;

public class ColorModeUpdater implements Runnable {
    public final LiveFaceDetector detector;

    public ColorModeUpdater(LiveFaceDetector detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        if (detector.mSybeRoView != null) {
            if (detector.sdk.getColorMode().equals("white")) {
                detector.mSybeRoView.setProgress(detector.context.getResources().getColor(R.color.Png));
            } else {
                detector.mSybeRoView.setProgress(detector.context.getResources().getColor(R.color.Vng));
            }
            detector.mSybeRoView.setStatus(detector.context.getResources().getColor(R.color.Png));
            detector.mSybeRoView.setBorderColor(R.string.vch);
        }
    }
}

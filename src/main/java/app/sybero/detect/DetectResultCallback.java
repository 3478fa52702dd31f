/*
 * Turns the detection result into a face check: the FaceStatus passed in is cast but not used,
 * because checkFace reads the detector's own faceStatus field instead.
 */
package app.sybero.detect;

import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.normal.thread.ThreadOperate;

public class DetectResultCallback implements ThreadOperate.UiThreadCallback {
    public final LiveFaceDetector detector;

    public DetectResultCallback(LiveFaceDetector detector) {
        this.detector = detector;
    }

    public void onFaceStatus(YoutuLiveCheck.FaceStatus faceStatus) {
        LiveFaceDetector.runCheck(detector);
    }

    @Override
    public void callback(Object result) {
        onFaceStatus((YoutuLiveCheck.FaceStatus) result);
    }
}

/*
 * Receives the SDK's no-face callback and posts a NoFaceDetectedTask to ThreadOperate.mHandler, so
 * the reset runs on that handler's thread rather than the caller's.
 */
package face.verify.callbacks;

import com.webank.facelight.listerners.WbCloudFaceNoFaceListener;
import com.webank.normal.thread.ThreadOperate;

public class NoFaceListener implements WbCloudFaceNoFaceListener {
    public final EmotionPresenter owner;

    public NoFaceListener(EmotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onDetectNoFaceInSybeRo() {
        Runnable task = new NoFaceDetectedTask(this);
        ThreadOperate.mHandler.post(task);
    }
}

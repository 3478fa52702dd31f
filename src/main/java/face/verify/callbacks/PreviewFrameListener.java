/*
 * For each preview frame, stores it on the presenter and passes its bytes, width and height to
 * WeMediaManager.j on the calling thread. It then queues a PreviewFrameTask through
 * ThreadOperate.runOnSubThread for presenter-side processing.
 */
package face.verify.callbacks;

import com.webank.normal.thread.ThreadOperate;
import com.webank.record.WeMediaManager;

import camera.api.FrameListener;
import camera.api.PreviewFrame;

public class PreviewFrameListener implements FrameListener {
    public final EmotionPresenter owner;

    public PreviewFrameListener(EmotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFrame(PreviewFrame frame) {
        EmotionPresenter.setPreviewFrame(owner, frame);
        WeMediaManager.j.onPreviewFrame(frame.getData(), frame.getSize().width, frame.getSize().height);
        ThreadOperate.runOnSubThread(new PreviewFrameTask(this, frame));
    }
}

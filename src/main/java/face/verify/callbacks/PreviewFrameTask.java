/*
 * Runnable that carries one preview frame and, when run, passes it together with the listener's
 * presenter to EmotionPresenter.processPreviewFrame.
 */
package face.verify.callbacks;

import camera.api.PreviewFrame;

public class PreviewFrameTask implements Runnable {
    public final PreviewFrameListener owner;
    public final PreviewFrame frame;

    public PreviewFrameTask(PreviewFrameListener owner, PreviewFrame frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        EmotionPresenter.processPreviewFrame(owner.owner, frame);
    }
}

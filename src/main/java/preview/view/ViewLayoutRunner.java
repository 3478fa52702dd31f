/*
 * Wraps one view's requestLayout call in a Runnable so it can be posted or run later.
 */
package preview.view;

import com.webank.mbank.wecamera.view.WeCameraView;

public class ViewLayoutRunner implements Runnable {
    public final WeCameraView view;

    public ViewLayoutRunner(WeCameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}

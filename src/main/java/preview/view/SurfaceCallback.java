/*
 * When the surface is created, passes the view and holder to WeCameraView.a, then calls countDown
 * on what WeCameraView.a(view) returns. Because of that order, the count drops only after the
 * first call has run. Surface changes and destruction are ignored.
 */
package preview.view;

import android.view.SurfaceHolder;

import com.webank.mbank.wecamera.view.WeCameraView;

public class SurfaceCallback implements SurfaceHolder.Callback {
    public final WeCameraView view;

    public SurfaceCallback(WeCameraView view) {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        WeCameraView.a(view, holder);
        WeCameraView.a(view).countDown();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}

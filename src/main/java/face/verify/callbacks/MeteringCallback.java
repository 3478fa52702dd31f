/*
 * Receives the face rect from the preview handler thread and stores it on the page as the metering
 * rect, logging the calling thread's name; rz, pitch and yaw are not used.
 */
package face.verify.callbacks;

import android.graphics.Rect;

import com.tencent.youtufacelive.YTPreviewHandlerThread;
import com.webank.normal.tools.WLogger;

import app.helper.StringUtils2;

// Camera parameter listener: stores the metering rect reported for the face
public class MeteringCallback implements YTPreviewHandlerThread.ISetCameraParameterListener {
    public final EmotionPresenter page;
    public MeteringCallback(EmotionPresenter page) {
        this.page = page;
    }
    @Override
    public void onSetMeteringAreas(final Rect rect, float rz, float pitch, float yaw) {
        WLogger.e(EmotionPresenter.TAG, StringUtils2.newBuilder("onDrawRect threadName=").append(Thread.currentThread().getName()).toString());
        EmotionPresenter.setMeteringRect(page, rect);
    }
    @Override
    public void onNoFace() {
        // With no face only a log is written, so the last stored rect stays in place.
        WLogger.e(EmotionPresenter.TAG, StringUtils2.newBuilder("onDrawRect no face ,threadName=").append(Thread.currentThread().getName()).toString());
    }
}

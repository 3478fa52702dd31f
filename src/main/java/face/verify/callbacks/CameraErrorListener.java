/*
 * Maps camera exception codes onto the presenter's camera-error handler. Codes 1, 11 and 21 are
 * reported as -1 and code 3 as -2. Any other code is only printed as a stack trace and reaches no
 * presenter callback.
 */
package face.verify.callbacks;

import com.webank.mbank.wecamera.error.CameraException;

import app.face.camera.core.error.LogSink;

public class CameraErrorListener implements LogSink {
    public final EmotionPresenter owner;

    public CameraErrorListener(EmotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(CameraException exception) {
        switch (exception.code()) {
            case 1:
                EmotionPresenter.onCameraError(owner, -1, exception.message());
                break;
            case 3:
                EmotionPresenter.onCameraError(owner, -2, exception.message());
                break;
            case 11:
            case 21:
                EmotionPresenter.onCameraError(owner, -1, exception.message());
                break;
            default:
                exception.printStackTrace();
        }
    }
}

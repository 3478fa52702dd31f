/*
 * Camera listener that records the preview size in the presenter, VerifyStats and the preview
 * controller once the device opens. It then reads facing and orientation for the presenter's
 * camera id, configures the camera, and publishes facing and orientation to the shared
 * FaceVerifyConfig instance. Finally it picks a rotation from the config tag and starts preview.
 * When preview starts, it fills the presenter's result holder with 0 and "success" and shows it.
 * The order matters because later steps read values stored by earlier ones: getCameraInfo queries
 * the stored camera id, and configureCamera reads the orientation set just before it.
 */
package face.verify.callbacks;

import android.hardware.Camera;

import com.webank.facelight.Request.Param;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;

import app.camera.AbstractCameraListener;
import app.camera.config.v1.CameraHolder;
import app.face.camera.core.device.CameraDevice;
import app.face.camera.core.device.CameraInfo;
import app.sybero.detect.VerifyStats;
import app.helper.StringUtils2;

public class CameraOpenedCallback extends AbstractCameraListener {
    public final EmotionPresenter owner;

    public CameraOpenedCallback(EmotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onCameraOpened(CameraDevice device, CameraInfo cameraInfo, CameraConfig cameraConfig) {
        WLogger.d(EmotionPresenter.TAG, StringUtils2.newBuilder("cameraOpened ,previewSize=").append(cameraConfig.jYa().toString()).toString());

        EmotionPresenter.setPreviewWidth(owner, cameraConfig.jYa().getWidth());
        EmotionPresenter.setPreviewHeight(owner, cameraConfig.jYa().getHeight());
        VerifyStats.getInstance().setResultText(EmotionPresenter.getPreviewWidth(owner) + " * " + EmotionPresenter.getPreviewHeight(owner));
        EmotionPresenter.getPreviewController(owner).a(EmotionPresenter.getPreviewWidth(owner), EmotionPresenter.getPreviewHeight(owner));

        // Only in this branch is the camera id taken from the holder; otherwise getCameraInfo
        // queries whatever id the presenter already held.
        if (FaceVerifyConfig.a_2.a.useSybeRo()) {
            EmotionPresenter.setCameraId(owner, ((CameraHolder) cameraInfo).getCameraId());
            Camera.Parameters curParams = ((CameraHolder) cameraInfo).getCamera().getParameters();
            EmotionPresenter.applyCameraParams(owner, curParams);
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(EmotionPresenter.getCameraId(owner), info);
        EmotionPresenter.setFacing(owner, info.facing);
        EmotionPresenter.setOrientation(owner, info.orientation);
        WLogger.d(EmotionPresenter.TAG, StringUtils2.newBuilder("cameraInfo.orientation =").append(info.orientation).toString());
        EmotionPresenter.configureCamera(owner, ((CameraHolder) cameraInfo).getCamera(), EmotionPresenter.getOrientation(owner));
        // Facing is written as the constant 1, while the presenter's current facing goes
        // separately into setCurCameraFacing.
        FaceVerifyConfig.a_2.a.setCameraFacing(1);
        FaceVerifyConfig.a_2.a.setCurCameraFacing(EmotionPresenter.getCurCameraFacing(owner));
        FaceVerifyConfig.a_2.a.setCameraOrientation(EmotionPresenter.getOrientation(owner));

        int tag = FaceVerifyConfig.a_2.a.getTag();
        StringUtils2.logValue("cameraOpened ,tag=", tag, EmotionPresenter.TAG);
        EmotionPresenter.getFaceView(owner).setTag(tag);
        
        int rotate;
        // Tag 7 gives 90; every other tag, unknown ones included, gives 270, which is stored as a
        // string in Param.rolateInfo before preview starts.
        if (tag == 7) {
            WLogger.d(EmotionPresenter.TAG, "ROTATE 90");
            rotate = 90;
        } else {
            WLogger.d(EmotionPresenter.TAG, "ROTATE 270");
            rotate = 270;
        }
        Param.rolateInfo = String.valueOf(rotate);
        owner.startPreview();
        
        // The H264 path is recorded only when MediaCodec is enabled; otherwise the presenter's
        // media path is left as it was.
        if (FaceVerifyConfig.a_2.a.useMediaCodec()) {
            EmotionPresenter.setMediaPath(owner, WeMediaManager.j.getH264Path());
        }
    }

    @Override
    public void onPreviewStarted(CameraDevice device) {
        EmotionPresenter.getResultHolder(owner).a(0);
        EmotionPresenter.getResultHolder(owner).a("success");
        owner.showResult(EmotionPresenter.getResultHolder(owner));
    }
}

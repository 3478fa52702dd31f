package app.camera;

import camera.api.CameraParams;
import com.webank.mbank.wecamera.config.CameraConfig;
import app.camera.sdk.core.device.CameraDevice;
import app.camera.sdk.core.device.CameraInfo;
import preview.view.PreviewConfigurable;

/**
 * Describe:相机监听
 */
public interface CameraListener {
    /**
     * 打开相机后回调
     * @param device 选择的相机
     * @param cameraInfo 选择的相机信息
     * @param config 相机参数，表示工作状态下的条件
     */
    void onCameraOpened(CameraDevice device, CameraInfo cameraInfo,
                        CameraConfig config);

    /**
     * 相机参数更新后回调
     * @param cameraParams 相机配置，表示相机硬件
     * @param cameraInfo 选择的相机信息
     * @param config 相机参数，表示工作状态下的条件
     */
    void onCameraOpened(CameraParams cameraParams, CameraInfo cameraInfo,
                        CameraConfig config);

    /**
     * 预览view设置完成
     */
    void onPreviewViewAttached(PreviewConfigurable previewView, CameraConfig cameraConfig,
                               CameraParams cameraParams, CameraInfo cameraInfo);

    /**
     * Called after device.startPreview() has returned, from the single camera executor thread.
     */
    void onPreviewStarted(CameraDevice device);

    /**
     * 在即将停止任务前回调
     */
    void onPreviewStopping(CameraDevice device);

    /**
     * 关闭相机后回调
     */
    void onCameraClosed();
}

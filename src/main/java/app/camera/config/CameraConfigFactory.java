/*
 * Declares how a camera configuration is built from the collected parameter settings.
 */
package app.camera.config;

import com.webank.mbank.wecamera.config.CameraConfig;

public interface CameraConfigFactory {
    CameraConfig createConfig(CameraParamsBuilder builder);
}

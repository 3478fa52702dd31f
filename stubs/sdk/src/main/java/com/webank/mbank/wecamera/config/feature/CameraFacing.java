// Stand-in for com.webank.mbank.wecamera.config.feature.CameraFacing of the WeBank camera SDK
// (WeCamera, not served on any registry): which camera to open.
package com.webank.mbank.wecamera.config.feature;

public enum CameraFacing {
    BACK, FRONT
}

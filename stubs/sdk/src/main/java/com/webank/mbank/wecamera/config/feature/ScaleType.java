// Stand-in for com.webank.mbank.wecamera.config.feature.ScaleType of the WeBank WeCamera SDK (not served
// on any registry): how the camera preview is fitted into its view.
package com.webank.mbank.wecamera.config.feature;

public enum ScaleType {
    CROP_CENTER,
    CROP_START,
    CROP_END,
    FIT_START,
    FIT_END,
    FIT_CENTER
}

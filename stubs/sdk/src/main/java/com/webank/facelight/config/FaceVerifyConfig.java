// Stand-in for com.webank.facelight.config.FaceVerifyConfig of the WeBank face verification SDK
// (not served on any registry): the verification settings. The SDK reaches its singleton through
// obfuscated names (a.a); here it is getInstance(). Plain values, no verification is done.
package com.webank.facelight.config;

public class FaceVerifyConfig {

    private static final FaceVerifyConfig INSTANCE = new FaceVerifyConfig();

    private boolean displayInfoInUI;
    private boolean useMediaCodec;
    private boolean useSybeRo = true;
    private boolean use720P;
    private String tag = "";
    private int cameraFacing;
    private int curCameraFacing;
    private int cameraOrientation;

    public static FaceVerifyConfig getInstance() {
        return INSTANCE;
    }

    public boolean displayInfoInUI() {
        return displayInfoInUI;
    }

    public boolean useMediaCodec() {
        return useMediaCodec;
    }

    public boolean useSybeRo() {
        return useSybeRo;
    }

    public void enableUse720P() {
        use720P = true;
    }

    public boolean isUse720P() {
        return use720P;
    }

    public String getTag() {
        return tag;
    }

    public void setCameraFacing(int facing) {
        cameraFacing = facing;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public void setCurCameraFacing(int facing) {
        curCameraFacing = facing;
    }

    public int getCurCameraFacing() {
        return curCameraFacing;
    }

    public void setCameraOrientation(int orientation) {
        cameraOrientation = orientation;
    }

    public int getCameraOrientation() {
        return cameraOrientation;
    }
}

// Stand-in for com.webank.facelight.tools.WbCloudFaceVerifySdk of the WeBank face verification SDK
// (not served on any registry). It holds the verification's state and thresholds; the SDK's
// obfuscated static accessors (a(sdk, v), b(sdk, v), ...) have readable names here. Logging in to
// the face verification service is not possible on this host.
package com.webank.facelight.tools;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;

public class WbCloudFaceVerifySdk {

    public interface FaceVerifyLoginListener {
        void onLoginSuccess();

        void onLoginFailed(WbFaceError error);
    }

    public interface FaceVerifyResultListener {
        void onFinish(WbFaceVerifyResult result);
    }

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private FaceVerifyLoginListener loginListener;
    private FaceVerifyResultListener resultListener;
    private boolean loginSucceeded;
    private boolean lightConfigLoaded;
    private boolean initNotified;
    private String lightDiffType;
    private String needAuth;
    private String protocolName;
    private String protocolCorpName;
    private String colorMode = "white";
    // Thresholds until the CDN config replaces them (text, as the config gives them).
    private String lightScore = "550";
    private String lightFaceAreaMax = "0.75";
    private String lightFaceAreaMin = "0.3";
    private String lightFaceYawMax = "20";
    private String lightFaceYawMin = "-20";
    private String lightFacePitchMax = "20";
    private String lightFacePitchMin = "-20";
    private String lightFaceRollMax = "20";
    private String lightFaceRollMin = "-20";
    private String lightPointsVis = "0.5";
    private String lightPointsPercent = "0.5";
    private String lightFaceLux = "40";
    private boolean inGreyList;
    private boolean deviceCanRecord = true;
    private boolean everFace;
    private int controlCount;
    private int retryCount;
    private boolean finishedVerify;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void setLoginListener(FaceVerifyLoginListener listener) {
        this.loginListener = listener;
    }

    public void setWbFaceVerifyResultListener(FaceVerifyResultListener listener) {
        this.resultListener = listener;
    }

    public FaceVerifyResultListener getWbFaceVerifyResultListener() {
        return resultListener;
    }

    public static FaceVerifyLoginListener getLoginListener(WbCloudFaceVerifySdk sdk) {
        return sdk.loginListener;
    }

    public static void setLoginSucceeded(WbCloudFaceVerifySdk sdk, boolean succeeded) {
        sdk.loginSucceeded = succeeded;
    }

    public static void setLightConfigLoaded(WbCloudFaceVerifySdk sdk, boolean loaded) {
        sdk.lightConfigLoaded = loaded;
    }

    /** Once both the login and the light config are done, the login listener is told (once). */
    public static void checkInitFinished(WbCloudFaceVerifySdk sdk) {
        if (sdk.loginSucceeded && sdk.lightConfigLoaded && !sdk.initNotified) {
            sdk.initNotified = true;
            if (sdk.loginListener != null) {
                sdk.loginListener.onLoginSuccess();
            }
        }
    }

    public static void setLightDiffType(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightDiffType = value;
    }

    public static void setNeedAuth(WbCloudFaceVerifySdk sdk, String value) {
        sdk.needAuth = value;
    }

    public static void setProtocolName(WbCloudFaceVerifySdk sdk, String value) {
        sdk.protocolName = value;
    }

    public static void setProtocolCorpName(WbCloudFaceVerifySdk sdk, String value) {
        sdk.protocolCorpName = value;
    }

    public static void setLightScore(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightScore = value;
    }

    public static void setLightFaceAreaMax(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightFaceAreaMax = value;
    }

    public static void setLightFaceAreaMin(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightFaceAreaMin = value;
    }

    public static void setLightFaceYawMax(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightFaceYawMax = value;
    }

    public static void setLightFaceYawMin(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightFaceYawMin = value;
    }

    public static void setLightFacePitchMax(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightFacePitchMax = value;
    }

    public static void setLightFacePitchMin(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightFacePitchMin = value;
    }

    public static void setLightFaceRollMax(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightFaceRollMax = value;
    }

    public static void setLightFaceRollMin(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightFaceRollMin = value;
    }

    public static void setLightPointsVis(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightPointsVis = value;
    }

    public static void setLightPointsPercent(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightPointsPercent = value;
    }

    public static void setLightFaceLux(WbCloudFaceVerifySdk sdk, String value) {
        sdk.lightFaceLux = value;
    }

    public static void setInGreyList(WbCloudFaceVerifySdk sdk, boolean value) {
        sdk.inGreyList = value;
    }

    public static boolean isInGreyList(WbCloudFaceVerifySdk sdk) {
        return sdk.inGreyList;
    }

    public static void setDeviceCanRecord(WbCloudFaceVerifySdk sdk, boolean value) {
        sdk.deviceCanRecord = value;
    }

    public static boolean isDeviceCanRecord(WbCloudFaceVerifySdk sdk) {
        return sdk.deviceCanRecord;
    }

    public String getColorMode() {
        return colorMode;
    }

    public String getLightDiffType() {
        return lightDiffType;
    }

    public String getNeedAuth() {
        return needAuth;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolCorpName() {
        return protocolCorpName;
    }

    public String getLightScore() {
        return lightScore;
    }

    public String getLightFaceLux() {
        return lightFaceLux;
    }

    public String getLightFaceAreaMax() {
        return lightFaceAreaMax;
    }

    public String getLightFaceAreaMin() {
        return lightFaceAreaMin;
    }

    public String getLightFaceYawMax() {
        return lightFaceYawMax;
    }

    public String getLightFaceYawMin() {
        return lightFaceYawMin;
    }

    public String getLightFacePitchMax() {
        return lightFacePitchMax;
    }

    public String getLightFacePitchMin() {
        return lightFacePitchMin;
    }

    public String getLightFaceRollMax() {
        return lightFaceRollMax;
    }

    public String getLightFaceRollMin() {
        return lightFaceRollMin;
    }

    public String getLightPointsVis() {
        return lightPointsVis;
    }

    public String getLightPointsPercent() {
        return lightPointsPercent;
    }

    public boolean isEverFace() {
        return everFace;
    }

    public void setIsEverFace(boolean everFace) {
        this.everFace = everFace;
    }

    public void addControlCount() {
        controlCount++;
    }

    public int getControlCount() {
        return controlCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setIsFinishedVerify(boolean finished) {
        this.finishedVerify = finished;
    }

    public boolean isFinishedVerify() {
        return finishedVerify;
    }
}

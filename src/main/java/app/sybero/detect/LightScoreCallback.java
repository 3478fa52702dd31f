/*
 * Handles the result of the light-score configuration request. On success it copies each non-empty
 * threshold string from the response into the SDK, decides from an Android version threshold
 * whether 720P is enabled, and checks the device model against lists sent by the server. Success
 * and failure both end by marking the light config as loaded and calling checkInitFinished, so SDK
 * initialisation can continue whether or not the request worked. onStart and onFinish do nothing.
 */
package app.sybero.detect;

import android.os.Build;
import android.text.TextUtils;

import com.webank.facelight.Request.GetReflcetLightScore;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;
import java.util.List;

public class LightScoreCallback implements WeReq.WeCallback {
    /**
     * The SDK instance whose settings and init status this callback updates.
     */
    public final WbCloudFaceVerifySdk sdk;

    public LightScoreCallback(WbCloudFaceVerifySdk sdk){

        this.sdk=sdk;
    }
    @Override
    public void onSuccess(WeReq weReq, Object result) {
        // The result is cast to GetLightScoreResponse; a null result still reaches
        // handleLightScore and only completes initialisation.
        handleLightScore(weReq, (GetReflcetLightScore.GetLightScoreResponse) result);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailed(WeReq weReq, int errorType, int errorCode, String msg, IOException e) {
        WLogger.e("WbCloudFaceVerifySdk", "cdn拉取设置信息失败，code="+errorCode+"; msg="+msg);
        // On failure no thresholds are changed, so the SDK keeps its existing values, but the
        // config still counts as loaded.
        WbCloudFaceVerifySdk.setLightConfigLoaded(this.sdk, true);
        WbCloudFaceVerifySdk.checkInitFinished(this.sdk);
    }


    /**
     * 异步请求前
     *
     * @param weReq 请求数据
     */
    @Override
    public void onStart(WeReq weReq) {

    }
    /**
     * Every threshold stays a string here. Only non-empty values go to the matching
     * WbCloudFaceVerifySdk setter; an empty or null value is logged and leaves the previous
     * setting in place.
     */
    public void handleLightScore(final WeReq request, final GetReflcetLightScore.GetLightScoreResponse response){
        String lightScore;
        String faceAreaMax;
        String faceAreaMin;
        String faceYawMax;
        String faceYawMin;
        String facePitchMax;
        String facePitchMin;
        String faceRollMax;
        String faceRollMin;
        String faceLux;
        String faceVis;
        String faceEyePercent;
        // A null response skips all settings and goes straight to the completion calls at the end.
        if (response != null) {
            lightScore = response.androidLightScore;

            faceAreaMax = response.androidFaceAreaMaxNew;

            faceAreaMin = response.androidFaceAreaMinNew;

            faceYawMax = response.androidFaceYawMax;

            faceYawMin = response.androidFaceYawMin;

            facePitchMax = response.androidFacePitchMax;

            facePitchMin = response.androidFacePitchMin;

            faceRollMax = response.androidFaceRollMax;

            faceRollMin = response.androidFaceRollMin;

            faceVis = response.androidFacePointsVis;

            faceEyePercent = response.androidFacePointsPercent;

            faceLux = response.androidFaceLux;

            if (TextUtils.isEmpty(lightScore)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的lightScore为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的lightScore=" + lightScore);
                WbCloudFaceVerifySdk.setLightScore(this.sdk, lightScore);
            }

            if (TextUtils.isEmpty(faceAreaMax)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceAreaMax为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceAreaMax=" + faceAreaMax);
                WbCloudFaceVerifySdk.setLightFaceAreaMax(this.sdk, faceAreaMax);
            }

            if (TextUtils.isEmpty(faceAreaMin)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceAreaMin为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceAreaMin=" + faceAreaMin);
                WbCloudFaceVerifySdk.setLightFaceAreaMin(this.sdk, faceAreaMin);
            }

            if (TextUtils.isEmpty(faceYawMax)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceYawMax为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceYawMax=" + faceYawMax);
                WbCloudFaceVerifySdk.setLightFaceYawMax(this.sdk, faceYawMax);
            }

            if (TextUtils.isEmpty(faceYawMin)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceYawMin为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceYawMin=" + faceYawMin);
                WbCloudFaceVerifySdk.setLightFaceYawMin(this.sdk, faceYawMin);
            }

            if (TextUtils.isEmpty(facePitchMax)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的facePitchMax为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的facePitchMax=" + facePitchMax);
                WbCloudFaceVerifySdk.setLightFacePitchMax(this.sdk, facePitchMax);
            }

            if (TextUtils.isEmpty(facePitchMin)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的facePitchMin为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的facePitchMin=" + facePitchMin);
                WbCloudFaceVerifySdk.setLightFacePitchMin(this.sdk, facePitchMin);
            }

            if (TextUtils.isEmpty(faceRollMax)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceRollMax为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceRollMax=" + faceRollMax);
                WbCloudFaceVerifySdk.setLightFaceRollMax(this.sdk, faceRollMax);
            }

            if (TextUtils.isEmpty(faceRollMin)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceRollMin为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceRollMin=" + faceRollMin);
                WbCloudFaceVerifySdk.setLightFaceRollMin(this.sdk, faceRollMin);
            }
            if (TextUtils.isEmpty(faceVis)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的facePointsVis为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的facePointsVis=" + faceVis);
                WbCloudFaceVerifySdk.setLightPointsVis(this.sdk, faceVis);
            }

            if (TextUtils.isEmpty(faceEyePercent)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的facePointsPercent为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的facePointsPercent=" + faceEyePercent);
                WbCloudFaceVerifySdk.setLightPointsPercent(this.sdk, faceEyePercent);
            }

            if (TextUtils.isEmpty(faceLux)) {
                WLogger.e("WbCloudFaceVerifySdk", "cdn拉取的faceLux为空！");
            } else {
                WLogger.d("WbCloudFaceVerifySdk", "cdn拉取到的faceLux=" + faceLux);
                WbCloudFaceVerifySdk.setLightFaceLux(this.sdk, faceLux);
            }
            String s ="";
            // The 720P decision runs only when androidUseHighPixel reads as true; otherwise only a
            // log line is written.
            if(Boolean.valueOf(response.androidUseHighPixel)) {
                WLogger.d("WbCloudFaceVerifySdk", "需要判断是否使用720P");
                int thresgold = response.highPixelAndroidVersionThresgold;
                // A threshold below 14 is treated as invalid and replaced with 21.
                if (thresgold < 14){
                    WLogger.e("WbCloudFaceVerifySdk", "thresgold="+thresgold+",阈值异常;"+"设置为默认值21");
                    thresgold = 21;
                }
                int androidVer = Build.VERSION.SDK_INT;
                WLogger.d("WbCloudFaceVerifySdk", "本机"+"androidVer ="+androidVer+";"+"阈值"+"thresgold ="+thresgold );
                // A version at or below the threshold enables 720P: with thresgold 23, a device at
                // SDK 21 or 23 enables it and one at 26 does not. This method never disables 720P
                // once it is enabled.
                if (androidVer < thresgold || androidVer == thresgold) {
                    WLogger.d("WbCloudFaceVerifySdk", "this devise use 720p");
                    FaceVerifyConfig.getInstance().enableUse720P();
                } else {
                    s="this devise dont use 720p";
                    WLogger.d("WbCloudFaceVerifySdk", s);

                }
            }else{
                s="不需要使用720P";
                WLogger.d("WbCloudFaceVerifySdk", s);
            }
            //根据灰度名单判断本机型
            List<String> lightControlList= response.androidLightControlList;
            List<String> rolateControlList= response.androidRolateControlList;
            List<String> lightRecordList= response.androidLightRecordList;
            // All three lists must be present; if any is null, no model check is done.
            if(lightControlList != null&&rolateControlList != null&&lightRecordList != null){
                String lightControlList1 = lightControlList.toString().trim();
                String rolateControlList1 = rolateControlList.toString().trim();
                String lightRecordList1 = lightRecordList.toString().trim();
                WLogger.d("WbCloudFaceVerifySdk","trim lightControlList ="+lightControlList1+"; rolateControlList="+rolateControlList1+"; lightRecordList="+lightRecordList1);
                // List toString gives text like [A 1, B]; removing spaces and quoting entries
                // turns it into ["A1","B"]. rolateControlList is only logged and is never
                // reformatted or matched.
                lightControlList1 = lightControlList1.replace(" ","").replace("[","[\"").replace(",","\",\"").replace("]","\"]");
                lightRecordList1 = lightRecordList1.replace(" ","").replace("[","[\"").replace(",","\",\"").replace("]","\"]");
                WLogger.d("WbCloudFaceVerifySdk","after lightControlList ="+lightControlList1+"; rolateControlList="+rolateControlList1+"; lightRecordList="+lightRecordList1);
                // The model loses its spaces and gains quotes the same way, so "MI 8" becomes
                // "MI8" in quotes and contains matches a whole list entry, not part of a longer
                // name.
                String serverDeviceType = Build.MODEL.replace(" ","");

                serverDeviceType = "\""+serverDeviceType+"\"";

                WLogger.d("WbCloudFaceVerifySdk","after model="+serverDeviceType);
                // Being in the light control list sets the grey-list flag to true; not being in it
                // does not reset the flag.
                if(lightControlList1.contains(serverDeviceType)){
                    WbCloudFaceVerifySdk.setInGreyList(this.sdk, true);
                    WLogger.d("WbCloudFaceVerifySdk","isInGreyList ="+ WbCloudFaceVerifySdk.isInGreyList(this.sdk));
                }
                // A model in the light record list is marked as unable to record; not being in it
                // does not set the flag back.
                if(lightRecordList1.contains(serverDeviceType)){
                    WbCloudFaceVerifySdk.setDeviceCanRecord(this.sdk, false);
                    WLogger.d("WbCloudFaceVerifySdk","isDeviceCanRecord = "+ WbCloudFaceVerifySdk.isDeviceCanRecord(this.sdk));
                }
            }else {
                WLogger.e("WbCloudFaceVerifySdk","cdn cant get greyList");
            }

        }
        // Runs for null and non-null responses alike, as the completion step shared with onFailed.
        WbCloudFaceVerifySdk.setLightConfigLoaded(this.sdk, true);
        WbCloudFaceVerifySdk.checkInitFinished(this.sdk);
    }
}

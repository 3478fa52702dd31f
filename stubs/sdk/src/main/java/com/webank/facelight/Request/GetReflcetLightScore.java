// Stand-in for com.webank.facelight.Request.GetReflcetLightScore of the WeBank face verification
// SDK (not served on any registry): the light and face thresholds the SDK fetches from its CDN.
// The request itself is never sent here.
package com.webank.facelight.Request;

import java.util.List;

public class GetReflcetLightScore {
    public static class GetLightScoreResponse {
        public String androidLightScore;
        public String androidFaceAreaMaxNew;
        public String androidFaceAreaMinNew;
        public String androidFaceYawMax;
        public String androidFaceYawMin;
        public String androidFacePitchMax;
        public String androidFacePitchMin;
        public String androidFaceRollMax;
        public String androidFaceRollMin;
        public String androidFacePointsVis;
        public String androidFacePointsPercent;
        public String androidFaceLux;
        public String androidUseHighPixel;
        public int highPixelAndroidVersionThresgold;
        public List<String> androidLightControlList;
        public List<String> androidRolateControlList;
        public List<String> androidLightRecordList;
    }
}

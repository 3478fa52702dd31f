// Stand-in for com.webank.facelight.listerners.WbCloudFaceNoFaceListener of the WeBank face
// verification SDK (not served on any registry): told when no face is seen during the liveness step.
package com.webank.facelight.listerners;

public interface WbCloudFaceNoFaceListener {
    void onDetectNoFaceInSybeRo();
}

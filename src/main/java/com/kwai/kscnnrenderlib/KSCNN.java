/*
 * Names the model types the library knows as string constants, returns them as a list, and maps
 * some of those names to integer type codes. The nested classes are plain serializable holders:
 * one holds model creation options with their defaults, and the other pairs an index with an
 * arbitrary object.
 */
package com.kwai.kscnnrenderlib;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class KSCNN {

    /**
     * Model names that getModelsList returns; getFilterType compares against them without regard
     * to case.
     */
    public static final String KSMatting = "Matting";
    public static final String KSSky = "Sky";
    public static final String KSGesture = "Gesture";
    public static final String KSHair = "Hair";
    public static final String KSFinger = "Finger";
    public static final String KSHumanPose = "HumanPose";
    public static final String KSLandmarks = "Landmarks";
    public static final String KSHandpose = "Handpose";
    public static final String KSDetector = "Detector";
    public static final String KSSceneClass = "SceneClass";
    public static final String KSSalient = "Salient";
    public static final String KSPlane = "Plane";
    public static final String KSHDRNet = "HDRNet";
    public static final String HandSeg = "HandSeg";
    public static final String StyleTransfer = "StyleTransfer";
 
    public static final String FaceSeg = "FaceSeg";
    public static final String TaskDetect = "TaskDetect";
    public static final String TaskPoint = "TaskPoint";
    public static final String HeadSeg = "HeadSeg";

    public static final String NailSeg = "NailSeg";    // 指甲分割

    public static final String HumanParsing = "HumanParsing";    // 人体解析
    public static final String ClothSeg = "ClothSeg";    // 服装分割
    public static final String FaceSimilarity = "FaceSimilarity";        //! 人脸相似度
    public static final String FaceCluster = "FaceCluster";        //! 人脸聚类
    public static final String HumanKeyPoint = "HumanKeyPoint";    // 人体关键点
    public static final String AnimalLandmarks = "AnimalLandmarks";    //动物关键点
    public static final String DogLandmarks = "DogLandmarks";    //狗关键点
    public static final String SkinSeg = "SkinSeg";    // 皮肤分割
    public static final String FaceAttribute = "FaceAttribute";   // 人脸属性
    public static final String Face2Drawing = "Face2Drawing";

    /**
     * Builds a new LinkedList on each call, so a caller may add or remove entries without
     * affecting later calls. The thirty entries follow the declaration order of the constants.
     */
    public static List<String> getModelsList() {
        List<String> list = new LinkedList<>();
        list.add(KSMatting);
        list.add(KSSky);
        list.add(KSGesture);
        list.add(KSHair);
        list.add(KSFinger);
        list.add(KSHumanPose);
        list.add(KSLandmarks);
        list.add(KSHandpose);
        list.add(KSDetector);
        list.add(KSSceneClass);
        list.add(KSSalient);
        list.add(KSPlane);
        list.add(KSHDRNet);
        list.add(HandSeg);
        list.add(StyleTransfer);
        list.add(FaceSeg);
        list.add(TaskDetect);
        list.add(TaskPoint);
        list.add(HeadSeg);
        list.add(NailSeg);
        list.add(HumanParsing);
        list.add(ClothSeg);
        list.add(FaceSimilarity);
        list.add(FaceCluster);
        list.add(HumanKeyPoint);    // 人体关键点
        list.add(AnimalLandmarks);    // 动物关键点
        list.add(DogLandmarks);    // 狗关键点
        list.add(SkinSeg);  // 皮肤分割
        list.add(FaceAttribute);  // 人脸属性
        list.add(Face2Drawing);  // 人脸素描
        return list;
    }

    /**
     * Matches case-insensitively against ten of the names, so "sky" and "SKY" both give 9. Any
     * other name falls through to 0, including listed ones such as "Salient", and 0 is also
     * Matting's code, so a caller cannot tell an unmapped name from Matting by the result. A null
     * argument throws NullPointerException because compareToIgnoreCase is called on it.
     */
    public static int getFilterType(String filter) {
        if (filter.compareToIgnoreCase(KSCNN.KSMatting) == 0) {
            return 0;
        } else if (filter.compareToIgnoreCase(KSCNN.KSSky) == 0) {
            return 9;
        } else if (filter.compareToIgnoreCase(KSCNN.KSGesture) == 0) {
            return 1;
        } else if (filter.compareToIgnoreCase(KSCNN.KSHair) == 0) {
            return 2;
        } else if (filter.compareToIgnoreCase(KSCNN.KSFinger) == 0) {
            return 3;
        } else if (filter.compareToIgnoreCase(KSCNN.KSHumanPose) == 0) {
            return 4;
        } else if (filter.compareToIgnoreCase(KSCNN.KSLandmarks) == 0) {
            return 5;
        } else if (filter.compareToIgnoreCase(KSCNN.KSHandpose) == 0) {
            return 12;
        } else if (filter.compareToIgnoreCase(KSCNN.KSDetector) == 0) {
            return 24;
        } else if (filter.compareToIgnoreCase(KSCNN.KSPlane) == 0) {
            return 17;
        } else {
            return 0;
        }
    }

    /**
     * Serializable bundle of creation options. Each field starts at the default shown, so a fresh
     * instance names the Matting model, has NEON on and OpenCL and HiAi off, and defers no frames.
     */
    public static class KSCreateCNNParam implements Serializable {
        public String strType = KSMatting;
        public boolean useNeon = true;
        public boolean useOpenCL = false;
        public boolean useHiAi = false;

        public int numDeferredFrames = 0;
        public boolean fastMode = false;
        public boolean renderFrame = true;
        public boolean renderModel = true;
        public boolean showDetailLog = true;
        public boolean useCamera = false;     // 是否启用摄像头
        public boolean useHigh = true;       // 是否支持高清

    }


    /**
     * Serializable pair of an integer index and any object; obj is typed Object, so readers must
     * cast it themselves.
     */
    public static class KSPariObj implements Serializable {
        public int index;
        public Object obj;
    }
}

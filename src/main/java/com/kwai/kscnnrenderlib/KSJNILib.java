/*
 * Declares the native entry points of the ycnn2 library and loads that library when the class is
 * first initialized. Each method is native, and most take the render object, which gives the
 * native side access to that object's fields.
 */
package com.kwai.kscnnrenderlib;

public class KSJNILib {
    public static String TAG = "ycnn2";

    static {
        // c++_shared is loaded before ycnn2. If either load throws, the throwable is caught and
        // dropped, and any native method called later throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("ycnn2");
        } catch (Throwable e) {
            // native library could not be loaded; failure is ignored here
        }
    }

    // YCNN
    public native int releaseObj(Object render);
    public native int createModel(Object render);

    public native int devFun(Object render, int funType);

    public native int releaseModel(Object render);
    public native int renderModel(Object render, byte[] input);
    public native int updateModelOut(Object render);
    public native int YCNNGetConfig2Model(String model_path, YCNNModelInfo.YCNNModelConfig modelConfig);

    public native int createModelPost(Object render);

    public native int releaseModelPost(Object render);

    public native int renderModelPost(Object render);

    // contour
    public native int getImageValidRange(Object obj, Object in, int sampleStep, int whRatio, int[] rect);

    public native int getContour(Object obj, Object in, Object contourOut);

    public native int getContour(Object obj, Object in, Object contourOut, float fMoveX, float fMoveY, float fWidth, float fHeight);

    public native int getImageConnectedRange(Object obj, Object in, Object allModelsOut, int sampleStep, int mattrangeMode, int needSingle, int insertOne);


    // Matting
    public native int createTechMatting(Object obj);
    public native int runTechMatting(Object obj, byte[] input);
    public native int releaseTechMatting(Object obj);

}

/*
 * Holds one model instance's Java-side state and drives the native library through KSJNILib,
 * passing itself so native code can reach its fields. Callers obtain it from createRender, create
 * models with createCPUModel or createGPUModel, feed input through runModelBuffer or
 * runModelPostGL, and read results through the get...Out methods. The setters replace a parameter
 * object and bump a shared counter. The getters deep-copy results while holding this object's
 * monitor, and runModelBuffer holds the same monitor for updateModelOut, so a getter never copies
 * while that update runs.
 */
package com.kwai.kscnnrenderlib;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

public class KSRenderObj {
    public static final String TAG = "KSRenderObj";
    public KSJNILib mKSJNILib;              // JNI Invoker

    public long mKSJNIRenderObj;           // JNI object
    public String mJNIRenderInfo;          // JNI 信息
    public YCNNModelInfo.YCNNModelConfig mModelConfig;      // 模型配置文件

    /**
     * Counts parameter changes. Every set...Param call increments it, so a reader that keeps the
     * last value it saw can tell whether a parameter object was replaced since then.
     */
    public volatile long mModelParamIndex;         // 模型参数标志位
    public Object mObjSync;

    // 模型参数
    public YCNNModelInfo.KSLandmarksParam mLandmarksParam;
    public YCNNModelInfo.KSFaceDetectOut mFaceDetectOut;      // Detect输出信息
    public YCNNModelInfo.KSTaskDetectParam mTaskDetectParam;
    public YCNNModelInfo.KSTaskDetectOut mTaskDetectOut;      // Detect输出信息

    public YCNNModelInfo.KSHumanMattingParam mMattingParam;
    public YCNNModelInfo.KSMattingOut mMattingOut;      // Matting输出信息

    public YCNNModelInfo.KSHeadSegParam mHeadSegParam;
    public YCNNModelInfo.KSHeadSegOut mHeadSegOut;      // HeadSeg输出信息

    public YCNNModelInfo.KSInstanceSegParam mInstanceSegParam;
    public YCNNModelInfo.KSInstanceSegOut mInstanceSegOut;      // InstanceSeg输出信息

    public YCNNModelInfo.KSSceneClassOut mSceneOut;

    public YCNNModelInfo.KSStyleTransferParam mStyleTransferParam;

    // 输入数据
    public YCNNModelInfo.YCNNModelIn mModelIn;
    public YCNNModelInfo.YCNNModelPostIn mModelPostIn;

    /**
     * Allocates every parameter, output and input holder up front so the getters can iterate them
     * without null checks. mModelConfig stays null until createRender assigns it.
     */
    public KSRenderObj() {
        mKSJNIRenderObj = 0;
        mJNIRenderInfo = "none";

        mModelParamIndex = 0;
        mObjSync = new Object();
        mLandmarksParam = new YCNNModelInfo.KSLandmarksParam();
        mFaceDetectOut = new YCNNModelInfo.KSFaceDetectOut();
        mTaskDetectParam = new YCNNModelInfo.KSTaskDetectParam();
        mTaskDetectOut = new YCNNModelInfo.KSTaskDetectOut();
        mMattingParam = new YCNNModelInfo.KSHumanMattingParam();
        mMattingOut = new YCNNModelInfo.KSMattingOut();
        mHeadSegParam = new YCNNModelInfo.KSHeadSegParam();
        mHeadSegOut = new YCNNModelInfo.KSHeadSegOut();
        mInstanceSegParam = new YCNNModelInfo.KSInstanceSegParam();
        mInstanceSegOut = new YCNNModelInfo.KSInstanceSegOut();
        mSceneOut = new YCNNModelInfo.KSSceneClassOut();
        mStyleTransferParam = new YCNNModelInfo.KSStyleTransferParam();

        mModelIn = new YCNNModelInfo.YCNNModelIn();
        mModelPostIn = new YCNNModelInfo.YCNNModelPostIn();
        mKSJNILib = new KSJNILib();
    }

    /**
     * The config is stored by reference, not copied, so later changes the caller makes to it are
     * visible here.
     */
    public static KSRenderObj createRender(YCNNModelInfo.YCNNModelConfig modelConfig) {
        KSRenderObj baseRender = new KSRenderObj();
        baseRender.mModelConfig = modelConfig;
        return baseRender;
    }

    /**
     * Needs the config from createRender because mModelConfig is dereferenced. The native call
     * fills that config from the model path, and model_path is assigned afterwards, replacing any
     * value the native call left there.
     */
    public void YCNNGetConfig2Model(String model_path) {
        mKSJNILib.YCNNGetConfig2Model(model_path,mModelConfig);
        mModelConfig.model_path = model_path;
    }

    /**
     * Returns a direct-buffer copy of the whole capacity, or null for a null or empty source. The
     * source is rewound before the copy and again after it, so its position ends at 0 wherever it
     * started, and the copy is flipped so it reads from 0 up to the copied length.
     */
    public static ByteBuffer cloneByteBuffer(ByteBuffer source) {
        if (source == null || source.capacity() <1) {
            return null;
        }
        ByteBuffer sourceCopy = ByteBuffer.allocateDirect(source.capacity());
        source.rewind();
        sourceCopy.put(source);
        source.rewind();
        sourceCopy.flip();
        sourceCopy.array();
        return sourceCopy;
    }

    /**
     * Wraps buffer as an image and appends it to queueImg. The range covers the full image at
     * (left, top), so a 64x32 image at (10, 5) gets the range 10,5,64,32. setData copies the
     * pixels, and a null or empty buffer leaves the image's buffer null.
     */
    public void addKSImage(LinkedList<YCNNComm.KSImage> queueImg, ByteBuffer buffer, int nWidth, int nHeight, int nChannel, int left, int top){
        YCNNComm.KSImage ksImage = new YCNNComm.KSImage();
        ksImage.width = nWidth;
        ksImage.height = nHeight;
        ksImage.channel = nChannel;

        ksImage.range.left = left;
        ksImage.range.top = top;
        ksImage.range.width = nWidth;
        ksImage.range.height = nHeight;

        ksImage.setData(buffer);
        queueImg.add(ksImage);
    }

    public void addTest(int inTest){
    }


    /**
     * Both create methods return true whatever the native call reports, because its int result is
     * discarded.
     */
    public boolean createCPUModel(){
        mKSJNILib.createModel(this);
        return true;
    }

    public boolean createGPUModel(){
        mKSJNILib.createModelPost(this);
        return true;
    }

    public void releaseCPU(){
        mKSJNILib.releaseModel(this);
    }

    public void releaseGPU(){
        mKSJNILib.releaseModelPost(this);
    }

    public void release(){
        mKSJNILib.releaseObj(this);
    }

    public String getInfo() {
        StringBuilder debugInfo = new StringBuilder();
        debugInfo.append(mJNIRenderInfo).append("\n");
        return debugInfo.toString();
    }

    /**
     * Keeps modelIn as the current input and runs the native model on data_0 without holding the
     * lock. It then takes the monitor only for updateModelOut, which is the monitor the getters
     * hold while copying. It always returns 0.
     */
    public int runModelBuffer(YCNNModelInfo.YCNNModelIn modelIn){
        mModelIn = modelIn;
        mKSJNILib.renderModel(this,mModelIn.data_0);
        synchronized (this){
            mKSJNILib.updateModelOut(this);
        }

        return 0;
    }

    /**
     * Unlike runModelBuffer, this returns the native result and takes no lock.
     */
    public int runModelPostGL(YCNNModelInfo.YCNNModelPostIn modelPostIn){
        mModelPostIn = modelPostIn;
        return mKSJNILib.renderModelPost(this);
    }

    /**
     * Needs mModelConfig to be set, because its assetManager is used for asset loads.
     */
    public int loadImageToRGBA(String inFile, int nMaxSize, boolean bSetting, YCNNComm.KSImage imageOut){
        return YCNNComm.loadImageToRGBA(mModelConfig.assetManager,inFile, nMaxSize, bSetting, imageOut);
    }

    // 更新人脸关键点输出
    public int getLandmarks(YCNNModelInfo.KSFaceDetectOut out){
        // Clears out, then refills it with new face and point objects, so out shares no objects
        // with the internal result and keeps its values when a later frame changes that result.
        synchronized (this){
            out.faces.clear();
            mFaceDetectOut.faces.size();
            for(YCNNModelInfo.KSFaceInfo iter : mFaceDetectOut.faces){
                YCNNModelInfo.KSFaceInfo face = new YCNNModelInfo.KSFaceInfo();
                face.index = iter.index;
                face.left = iter.left;
                face.top = iter.top;
                face.width = iter.width;
                face.height = iter.height;
                face.confidence = iter.confidence;
                face.yaw = iter.yaw;
                face.pitch = iter.pitch;
                face.roll = iter.roll;
                for(YCNNComm.KSPtInfo iterPts : iter.pos){
                    YCNNComm.KSPtInfo pt = new YCNNComm.KSPtInfo();
                    pt.xPos = iterPts.xPos;
                    pt.yPos = iterPts.yPos;
                    pt.zPos = iterPts.zPos;
                    pt.valid = iterPts.valid;

                    face.pos.add(pt);
                }
                out.faces.add(face);
            }
        }
        return 0;
    }

    public YCNNModelInfo.KSLandmarksParam getLandmarksParam(){
        return mLandmarksParam;
    }

    /**
     * Stores the caller's object by reference. The counter records only the replacement, not later
     * changes the caller makes to that object.
     */
    public void setLandmarksParam(YCNNModelInfo.KSLandmarksParam param){
        mLandmarksParam = param;
        ++ mModelParamIndex;
    }

    // 更新检测输出
    public int getTaskDetectOut(YCNNModelInfo.KSTaskDetectOut out){
        // Uses the same pattern as getLandmarks: it clears out, then copies each detection field
        // by field.
        synchronized (this){
            out.detects.clear();
            for(YCNNModelInfo.KSTaskDetectInfo iter : mTaskDetectOut.detects){
                YCNNModelInfo.KSTaskDetectInfo face = new YCNNModelInfo.KSTaskDetectInfo();
                face.index = iter.index;
                face.left = iter.left;
                face.top = iter.top;
                face.width = iter.width;
                face.height = iter.height;
                face.confidence = iter.confidence;

                out.detects.add(face);
            }
        }
        return 0;
    }

    public void setTaskDetectParam(YCNNModelInfo.KSTaskDetectParam param){
        mTaskDetectParam = param;
        ++ mModelParamIndex;
    }

    /**
     * Copies the contours point by point and then the mask through FuncCopyKSImage, which clones
     * its buffer. Both happen under one lock, so contours and mask come from the same state.
     */
    public int getHumanMattingOut(YCNNModelInfo.KSMattingOut out){
        synchronized (this){
            out.contours.clear();
            for(YCNNModelInfo.KSContourInfo iter : mMattingOut.contours){
                YCNNModelInfo.KSContourInfo contour = new YCNNModelInfo.KSContourInfo();
                contour.index = iter.index;
                for(YCNNComm.KSVec2f iterPts : iter.pos){
                    YCNNComm.KSVec2f pt = new YCNNComm.KSVec2f();
                    pt.x = iterPts.x;
                    pt.y = iterPts.y;
                    contour.pos.add(pt);
                }
                out.contours.add(contour);
            }

            // 复制 mask
            YCNNComm.FuncCopyKSImage(mMattingOut.mask, out.mask);
        }
        return 0;
    }

    public void setHumanMattingParam(YCNNModelInfo.KSHumanMattingParam param){
        mMattingParam = param;
        ++ mModelParamIndex;
    }

    /**
     * The size fields are always copied, but the buffer only when width is positive. With a width
     * of 0, out keeps whatever buffer it already had.
     */
    public int getHeadSegOut(YCNNModelInfo.KSHeadSegOut out){
        synchronized (this){
            out.seg.width = mHeadSegOut.seg.width;
            out.seg.height = mHeadSegOut.seg.height;
            out.seg.channel = mHeadSegOut.seg.channel;
            if(out.seg.width > 0) {
                out.seg.buffer = cloneByteBuffer(mHeadSegOut.seg.buffer);
            }
        }
        return 0;
    }

    public void setHeadSegParam(YCNNModelInfo.KSHeadSegParam param){
        mHeadSegParam = param;
        ++ mModelParamIndex;
    }

    /**
     * Each segment image is deep-copied, buffer included, through FuncCopyKSImage.
     */
    public int getInstanceSegOut(YCNNModelInfo.KSInstanceSegOut out) {
        synchronized (this){
            out.segs.clear();
            for(YCNNModelInfo.KSInstanceSegInfo iter : mInstanceSegOut.segs){
                YCNNModelInfo.KSInstanceSegInfo seg = new YCNNModelInfo.KSInstanceSegInfo();
                seg.index = iter.index;
                YCNNComm.FuncCopyKSImage(iter.img, seg.img);

                out.segs.add(seg);
            }
        }
        return 0;
    }

    public void setInstanceSegParam(YCNNModelInfo.KSInstanceSegParam param) {
        mInstanceSegParam = param;
        ++ mModelParamIndex;
    }

    /**
     * Copies the nested lists level by level, so each inner list of out matches one inner list of
     * the source in order.
     */
    public int getSceneClassOut(YCNNModelInfo.KSSceneClassOut out){
        synchronized (this){
            out.infos.clear();
            for(ArrayList<YCNNModelInfo.KSSceneClassInfo> iter : mSceneOut.infos){
                ArrayList<YCNNModelInfo.KSSceneClassInfo> infos = new ArrayList<>();
                for(YCNNModelInfo.KSSceneClassInfo info : iter){
                    YCNNModelInfo.KSSceneClassInfo scene = new YCNNModelInfo.KSSceneClassInfo();
                    scene.conf = info.conf;
                    scene.type = info.type;
                    infos.add(scene);
                }
                out.infos.add(infos);
            }
        }
        return 0;
    }

    public void setStyleTransferParam(YCNNModelInfo.KSStyleTransferParam param){
        mStyleTransferParam = param;
        ++ mModelParamIndex;
    }

    // 获取轮廓
    public void getContours(YCNNComm.KSImage mask, ArrayList<ArrayList<YCNNComm.KSVec2f>> contours){
        mKSJNILib.getContour(this, mask, contours);
    }

    public void getContours(YCNNComm.KSImage mask, ArrayList<ArrayList<YCNNComm.KSVec2f>> contours, float fMoveX, float fMoveY, float fWidth, float fHeight){
        mKSJNILib.getContour(this, mask, contours, fMoveX, fMoveY, fWidth, fHeight);
    }

    /**
     * Native code fills a four-int array that is read back as left, top, width and height. If it
     * writes nothing, the range stays all zeros.
     */
    public YCNNComm.KSRect getImageValidRange(YCNNComm.KSImage mask, int sampleStep, int whRatio){
        YCNNComm.KSRect range = new YCNNComm.KSRect();
        int[] rect = new int[4];
        mKSJNILib.getImageValidRange(this,mask, sampleStep, whRatio, rect);
        range.left = rect[0];
        range.top = rect[1];
        range.width = rect[2];
        range.height = rect[3];
        return range;
    }

    // 获取图片连接区域
    public void getImageConnectedRange(YCNNComm.KSImage mask, LinkedList<YCNNComm.KSImage> inIndex, int sampleStep, int threshold, int nImgAlpha,int nSingleRegion){
        mKSJNILib.getImageConnectedRange(this, mask, inIndex, sampleStep, threshold,nImgAlpha,nSingleRegion);
    }

    public void devFun(int type){
        mKSJNILib.devFun(this,type);
    }
}

/*
 * Java side of a native matting object. createYTTechMatting stores the config before asking
 * KSJNILib to build the native side, and mKSJNIRenderObj holds that object's handle. run keeps the
 * input and output holders in fields and passes only the frame bytes, so the output holder reaches
 * the native code only through this object. setParam swaps the parameters and bumps a volatile
 * counter. Calls go create first, then any number of setParam and run calls, and release last.
 */
package com.kwai.kscnnrenderlib;

import java.util.LinkedList;

/**********************************************************************************************************************
 * 模型的程序管理类
 **********************************************************************************************************************/
public class YTTechMatting
{
    public static YTTechMatting createYTTechMatting(YTTechMattingConfig config) {
        YTTechMatting renderObj = new YTTechMatting();
        renderObj.mYTTechMattingConfig = config;
        // The config is stored before this call so the native create step can read it from
        // renderObj.
        renderObj.mKSJNILib.createTechMatting(renderObj);
        return renderObj;
    }

    public void release() {
        mKSJNILib.releaseTechMatting(this);
    }

    public void run(YCNNModelInfo.YCNNModelIn ycnnModelIn, YTTechMattingOut ycnnModelOut) {
        mYCNNModelIn = ycnnModelIn;
        mYTTechMattingOut = ycnnModelOut;
        // Throws NullPointerException if ycnnModelIn is null, and passes null bytes through if
        // data_0 was never set.
        mKSJNILib.runTechMatting(this, mYCNNModelIn.data_0);
    }

    public void setParam(YTTechMattingParam model_param) {
        mYTTechMattingParam = model_param;
        //更新参数的索引值
        mModelParamIndex++;
    }

    public static class YTTechMattingConfig {
        public String config_file = "";
    }

    public static class YTTechMattingParam {
        public int render_level = -1;
        public int out_mul_alpha = 0;
    }

    public static class YTTechMattingOut {
        public LinkedList<YTMattingIndex> imgs = new LinkedList<>();
    }

    public static class YTMattingIndex {
        public int index = -1;
        public YCNNComm.KSImage img = new YCNNComm.KSImage();
    }

    //c代码对应的对象
    public long mKSJNIRenderObj = 0;
    //参数的序列
    public volatile long mModelParamIndex = 0;
    //模型配置相关参数
    public YTTechMattingConfig mYTTechMattingConfig = new YTTechMattingConfig();
    public YTTechMattingParam mYTTechMattingParam = new YTTechMattingParam();
    //模型的输出和输出
    public YCNNModelInfo.YCNNModelIn mYCNNModelIn = new YCNNModelInfo.YCNNModelIn();
    public YTTechMattingOut mYTTechMattingOut = new YTTechMattingOut();
    //so操作
    public KSJNILib mKSJNILib = new KSJNILib();
};

/*
 * Plain data holders and integer codes shared between Java callers and the native model code.
 * YCNNModelConfig picks a model type and its files. YCNNModelIn and YCNNModelPostIn carry one
 * frame in, as raw bytes or as a texture. Each *Out class pairs a KSInputInfo for the source frame
 * with that model's results. The *Param classes hold per-model settings. There are no methods:
 * every field is public and mutable, and the defaults are set inline, so list and image fields
 * start out empty rather than null.
 */
package com.kwai.kscnnrenderlib;

import android.content.res.AssetManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

/**********************************************************************************************************************
 * 模型数据的结构体
 **********************************************************************************************************************/
public class YCNNModelInfo
{
    /**
     * model_type holds one of the YCNNModel* codes below and starts at YCNNModelNone (-1), so an
     * untouched config names no model; model_files starts empty and assetManager starts null.
     */
    public static class YCNNModelConfig {
        public int model_type = YCNNModelInfo.YCNNModelNone;      //YCNNModelType
        public int model_sub_type = 0;   //子类型
        public LinkedList<String> model_files = new LinkedList<String>();
        public String model_path = "";
        public String param = "";
        public String model_type_string = "";
        public String model_type_param = "";
        public AssetManager assetManager = null;
    }

    //模型传递结构体
    public static class YCNNModelIn implements Serializable
    {
        /**
         * data_0 has no initializer, so it stays null until the caller supplies the frame bytes;
         * YTTechMatting.run hands exactly this array to the native call.
         */
        public byte[] data_0; //原始图像数据
        public int colorType = 3;
        public int rotate = 0;
        public int flipHor = 0;
        public long frame_time = 0;
        public boolean single_image = false; //单张图片模式

        /**
         * width and height start at 0 and describe the frame held in data_0, so they have to be
         * set together with it.
         */
        public int width = 0;
        public int height = 0;
        public LinkedList<YCNNComm.KSRectf> faces = new LinkedList<>(); //人脸信息

        //标准化配置
        public int normOut = 0;
        /**
         * normRotate, normFlipHor and normFlipVer are an orientation set kept apart from rotate
         * and flipHor above, and only this set has a vertical flip; all default to 0.
         */
        public int normRotate = 0;
        public int normFlipHor = 0;
        public int normFlipVer = 0;

        public String param_info = "";
    };

    /**
     * Frame input that refers to a texture by texID instead of raw bytes; the rotate and flip
     * fields describe the incoming texture, and the separate out* set describes the wanted result,
     * all 0 by default.
     */
    public static class YCNNModelPostIn implements Serializable
    {
        public int   texID        = 0;
        public int   width        = 0;
        public int   height       = 0;
        public int   rotate       = 0;
        public int   flipHor      = 0;
        public int   flipVer      = 0;
        public long  frame_time   = 0;
        public int   outRotate    = 0;
        public int   outFlipHor   = 0;
        public int   outFlipVer   = 0;
    };

    /**
     * Each output's inputInfo holds the values of the frame it came from.
     */
    public static class KSInputInfo implements Serializable {
        public int   rotate     = 0;
        public int   width      = 0;
        public int   height     = 0;
        public int   flipHor    = 0;
        public long  frame_num  = 0;
    }

    //人脸点位信息
    public static final class KSFaceInfo implements Serializable {
        /**
         * index starts at -1 until the producer assigns it; pos holds the face points and is empty
         * until filled.
         */
        public long index = -1;
        public LinkedList<YCNNComm.KSPtInfo> pos = new LinkedList<>();
        public float left = 0;
        public float top = 0;
        public float width = 0;
        public float height = 0;
        public float confidence = 0;
        public float yaw = 0;
        public float pitch = 0;
        public float roll = 0;
    }

    /**
     * One face detection result: the source frame's KSInputInfo plus one KSFaceInfo per face, so
     * an empty list is the zero-face case.
     */
    public static final class KSFaceDetectOut implements Serializable {
        public KSInputInfo inputInfo = new KSInputInfo();
        public LinkedList<KSFaceInfo> faces = new LinkedList<>();
    }

    /**
     * A single detected box given by left, top, width and height, with a confidence and an integer
     * type code; index starts at -1 like in KSFaceInfo.
     */
    public static final class KSTaskDetectInfo implements Serializable {
        public long index = -1;
        public float left = 0;
        public float top = 0;
        public float width = 0;
        public float height = 0;
        public float confidence = 0;
        public int  type = 0;
    }

    public static final class KSTaskDetectOut implements Serializable {
        public KSInputInfo inputInfo = new KSInputInfo();
        public LinkedList<KSTaskDetectInfo> detects = new LinkedList<>();
    }

    //轮廓信息
    public static final class KSContourInfo implements Serializable {
        /**
         * pos lists the contour's points in order as 2D float vectors, and an empty list is a
         * contour with no points.
         */
        public long index = -1;
        public LinkedList<YCNNComm.KSVec2f> pos = new LinkedList<>();
    }

    //模型的输出为单通道图像
    public static class KSMattingOut {
        /**
         * Both contours and mask are created up front, so a reader gets an empty list or a blank
         * KSImage rather than null when the native side fills nothing.
         */
        public KSInputInfo inputInfo = new KSInputInfo();
        public LinkedList<KSContourInfo> contours = new LinkedList<>();
        public YCNNComm.KSImage mask = new YCNNComm.KSImage();
    }

    //模型的输出为单通道图像
    public static class KSHeadSegOut {
        public KSInputInfo inputInfo = new KSInputInfo();
        public YCNNComm.KSImage seg = new YCNNComm.KSImage();
    }

    /**
     * index starts at -1 until set, and img is a preallocated KSImage for that instance's mask.
     */
    public static class KSInstanceSegInfo {
        public int index = -1;
        public YCNNComm.KSImage img = new YCNNComm.KSImage();
    }

    public static class KSInstanceSegOut {
        public KSInputInfo inputInfo = new KSInputInfo();
        public LinkedList<KSInstanceSegInfo> segs = new LinkedList<>();
    }

    public static class KSSceneClassInfo implements Serializable {
        public int    type = 0;
        public float  conf = 0.0f;
    }

    /**
     * infos is a list of lists; only the outer list exists at first, and each inner ArrayList is
     * created by whoever fills it.
     */
    public static class KSSceneClassOut implements Serializable {
        public KSInputInfo inputInfo = new KSInputInfo();
        public ArrayList<ArrayList<KSSceneClassInfo>> infos = new ArrayList<>();
    }

    /**
     * Most switches here are ints where 0 means off and 1 means on; stickFaceCropRect and
     * stickTrackRect are the only booleans. By default up to 4 faces are tracked, with minFaceSize
     * 50 and detectIntervals 5.
     */
    public static class KSLandmarksParam implements Serializable {
        public int maxFaceNum = 4;
        public int minFaceSize = 50;             //最小人脸大小，默认50
        public int detectIntervals = 5;          //检测间隔
        public int detectMode = 0x4;             //检点点类型

        public int detectSync = 0 ;              //检测是否同步
        public int firstFrameValid = 0;          //是否仅第一帧检测
        public int detectEar = 0;                //是否检测耳朵
        public int detectTongue = 0;             //是否检测舌头
        public int detectEyeball = 0;            //是否检测眼球
        public int useAdjustMode = 1;            //是否使用临近点修正
        public int useSubEye = 1;                //是否检测眼睛细分
        public int useSubMouth = 1;              //是否检测嘴型细分
        public int useCorrectMode = 1;           //是否使用数据修正
        public int useEyeAutoSwitch = 1;         //是否使用自动切换眼睛检测
        public int useDetect360 = 1;             //是否使用360关键点检测
        public int useRobust3D = 0;              //robust更新为3D点类型
        public int useSmoothCropRect = 0;        //是否使用track模式，精度更高
        public boolean stickFaceCropRect = true; //是否每次重新检测人脸
        public boolean stickTrackRect = true;    //是否每次使用上次检测的人脸rect
        public int useSmoothMode = 0;            //是否使用数据平滑
        /**
         * The codes 0 to 3 match KSLANDMARKS_TRACK_NONE, _64, _128 and _256 below one to one, so
         * the default 2 is the 128x128 mode.
         */
        public int useImageTrack = 2;            //是否使用图像训练检测 0:none, 1: 64x64, 2:128x128, 3:256x256,
    };

    /**
     * intervalFrames defaults to -1 while the other counts default to 0; the contour settings are
     * fractional floats (threshold 0.2, minimum size 0.1, expand 0.03).
     */
    public static class KSHumanMattingParam implements Serializable {
        public int showOptions = 3;
        public float borderSrcPos = 18.0f;
        public float borderDstPos = 45.0f;
        public int portraitMode = 0;
        public float strength = 0.0f;
        public float extend = 0.0f;
        public int intervalFrames = -1;
        public int useFace = 0;
        public int getMatting = 0;
        public int getContour = 0;
        public float contourThresh= 0.2f;
        public float contourMinSize = 0.1f;
        public float contourExpand = 0.03f;
        //控制输出参数和原图的混合值
        public int outAlphaMultiply = 0;
        public int outCutValid = 0;          //是否根据角点信息裁剪画面
        public int outGetValidRange = 0;     //是否获取有效画面范围
        public float outExtend = 0;           //角点外接矩形扩展系数 0~1
    };

    public static class KSHeadSegParam implements Serializable {
        public int chooseMax = 1;
        public int getHeadSegOut = 0;

        //控制输出参数和原图的混合值
        public int outAlphaMultiply = 0;
        public int outCutValid = 0;           //是否根据角点信息裁剪画面
        public int outGetValidRange = 0;
        public float outExtend = 0;           //角点外接矩形扩展系数 0~1
    };

    /**
     * By default detection runs in the same call (syncDetect 1) with detectIntervals 0.
     */
    public static class KSTaskDetectParam implements Serializable {
        public int syncDetect = 1;   //是否同步检测
        public int detectIntervals = 0; //检测间隔
    }

    /**
     * param has no initializer and stays null unless set, unlike the String fields of
     * YCNNModelConfig, which start as "".
     */
    public static class KSInstanceSegParam {
        public int getWholeSeg = 0;
        public int outAlphaMultiply = 0;
        public String param;
    }

    /**
     * tex_paths starts as an empty list while param_json starts null, so readers must handle a
     * missing JSON string.
     */
    public static class KSStyleTransferParam {
        public LinkedList<String> tex_paths = new LinkedList<>();
        public String param_json;
    }

    //KSLandmarks Type
    public static final int KSLandmarksType_Robust      = 0;
    public static final int KSLandmarksType_Fast        = 1;
    public static final int KSLandmarksType_Image       = 2;
    public static final int KSLandmarksType_RECT        = 3;
    public static final int KSLandmarksType_SuperFast   = 4;

    /**
     * Smoothing mode codes 0 to 2, with 0 for no smoothing.
     */
    public static final int KSLANDMARKS_SMOOTH_NONE = 0;
    public static final int KSLANDMARKS_SMOOTH_TYPE1 = 1;
    public static final int KSLANDMARKS_SMOOTH_TYPE2 = 2;

    /**
     * These codes are the values written in KSLandmarksParam.useImageTrack.
     */
    public static final int KSLANDMARKS_TRACK_NONE = 0;
    public static final int KSLANDMARKS_TRACK_64 = 1;
    public static final int KSLANDMARKS_TRACK_128 = 2;
    public static final int KSLANDMARKS_TRACK_256 = 3;

    //Mask Out Type
    public static final int KSMaskOutType_Norm         = 0;  //归一化
    /**
     * Mask output kinds 0 to 4, following KSMaskOutType_Norm = 0 above; the comments tell each
     * kind apart by the output size.
     */
    public static final int KSMaskOutType_Source       = 1;  //原始尺寸
    public static final int KSMaskOutType_Raw          = 2;  //原图大小
    public static final int KSMaskOutType_Smooth       = 3;  //原图大小平滑
    public static final int KSMaskOutType_Post         = 4;  //原图大小后处理


    public static final int YCNNTaskDetect_Human       = 0; 

    /**
     * YCNNModelNone (-1) is the default of YCNNModelConfig.model_type, and the real models run
     * consecutively from 0 to 33. These are plain ints, so a new type needs an unused value: a
     * duplicate would make two models impossible to tell apart.
     */
    public static final int YCNNModelNone = -1;
    public static final int YCNNModelHumanMatting    = 0; //人体抠图
    public static final int YCNNModelHandGesture     = 1; //手势识别模型
    public static final int YCNNModelHair            = 2; //发色模型
    public static final int YCNNModelFinger          = 3; //手指点检测关键点模型
    public static final int YCNNModelHumanpose       = 4; //身体关键点模型
    public static final int YCNNModelLandmarks       = 5; //人脸关键点模型
    public static final int YCNNModelHandpose        = 6; //手势关键点模型
    public static final int YCNNModelSceneClass      = 7; //场景分类
    public static final int YCNNModelSalient         = 8; //显著性检测
    public static final int YCNNModelSky             = 9; //天空分割
    public static final int YCNNModelFaceAttribute   = 10; //人脸属性
    public static final int YCNNModelDepthCamera     = 11; //深度检测
    public static final int YCNNModelGeneralHandpose = 12; //通用手部点位
    public static final int YCNNModelLandmarks3D     = 13; //3D点位
    public static final int YCNNModelHumanKeyPose    = 14; //人体关键点
    public static final int YCNNModelBenchmark       = 15; //算法性能Benchmark 
    public static final int YCNNModelPortrait        = 16; //人体virtual背景，抠图模式
    public static final int YCNNModelPlane           = 17; //平面检测
    public static final int YCNNModelHandSeg         = 18; //手势分割
    public static final int YCNNModelStyleTransfer   = 19; //style transfer
    public static final int YCNNModelFaceSeg         = 20; //人脸分割
    public static final int YCNNModelDetector        = 21; //目标检测
    public static final int YCNNModelHDRNet          = 22; //HDRNet 美颜
    public static final int YCNNModelInstanceSeg     = 23; //实例分割
    public static final int YCNNModelTaskDetect      = 24; //检测 Task
    public static final int YCNNModelTaskPoint       = 25; //点位 Task
    public static final int YCNNModelTaskImage       = 26; //图像 Task
    public static final int YCNNModelTaskSeg         = 27; //分割 Task
    public static final int YCNNModelHeadSeg         = 28; //头部分割
    public static final int YCNNModelNailSeg         = 29; //指甲分割
    public static final int YCNNModelMakeupSeg       = 30; //妆容分割
    public static final int YCNNModelHumanParsing    = 31; //人体解析
    public static final int YCNNModelFaceSimilarity  = 32; //人脸相似度
    public static final int YCNNModelFaceCluster     = 33; //人脸聚类
}

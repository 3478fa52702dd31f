/*
 * Checks the user's face on camera preview frames and drives the verification step. detectAsync
 * sends each frame to a worker thread, where detectFace runs YoutuLiveCheck and stores the result
 * in faceStatus; DetectResultCallback then calls checkFace. In FINDFACE and LIVEPREPARE, checkFace
 * tests that the face sits in the overlay box with acceptable size, position, angles and landmark
 * visibility. It shows a tip through ThreadOperate.mHandler on the first failure and moves
 * FINDFACE to LIVEPREPARE once checks pass. In SYBERO it only reports a lost or covered face to
 * the no-face listener; setStatus must be called before the first frame is checked.
 */
package app.sybero.detect;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.facelight.R;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.listerners.WbCloudFaceNoFaceListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

import face.verify.callbacks.FaceOverlayCallback;

public class LiveFaceDetector {
    /**
     * Always created in the constructor, since it starts null; initDetection and every detectFace
     * call use this same instance.
     */
    public YoutuLiveCheck liveCheck = null;
    public byte[] frameData = null;
    /**
     * Result of the last completed detection, read by checkFace; a frame dropped while a detection
     * is running leaves the previous value here.
     */
    public YoutuLiveCheck.FaceStatus faceStatus = null;
    public FaceVerifyStatus status;
    //悬浮框面积
    public float faceBgArea;
    /**
     * Overlay face box in preview coordinates, re-read on every FINDFACE/LIVEPREPARE frame; the
     * SYBERO branch reuses the last value read.
     */
    public RectF mFaceBgRect;
    /**
     * Thresholds parsed once by loadLightConfig: the area bounds apply to the face-to-box area
     * ratio, the yaw, pitch and roll bounds to the FaceStatus angles.
     */
    public float lightFaceAreaMin;
    public float lightFaceAreaMax;
    public float lightFaceYawMin;
    public float lightFaceYawMax;
    public float lightFacePitchMin;
    public float lightFacePitchMax;
    public float lightFaceRollMin;
    public float lightFaceRollMax;
    /**
     * Fraction of a landmark group allowed to be hidden, e.g. 0.3 gives (int)(17*0.3)=5 points for
     * each eye group.
     */
    public float lightPointsPercent;
    /**
     * A landmark whose visibility value is below this counts as hidden.
     */
    public float lightPointsVis;
    /**
     * Number of repeat requests for the current red tip in a row; it delays tip changes during the
     * red phase.
     */
    public int sameTipCount;
    public WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
    public Context context;
    /**
     * Tip id last accepted in the red phase; 0 means none yet, so the first tip is posted at once.
     */
    public int mLastRedStatus = 0;
    /**
     * Passing frames in a row during the red phase; every showTip call resets it to 0.
     */
    public int mBlueCount;
    public boolean inRedPhase;
    /**
     * Only the width is stored; toScreenRect uses it to choose the coordinate scale.
     */
    public int previewWidth;
    public FaceOverlayCallback mSybeRoView;
    /**
     * Volatile busy flag so that frames arriving during a detection are dropped.
     */
    public volatile boolean detecting;
    public WbCloudFaceNoFaceListener noFaceListener;
    /**
     * Once set, showTip, checkFace, resetColorMode and detectAsync return early.
     */
    public boolean isDestroying;

    /**
     * Enters the red phase with a tip. Outside the red phase, or before any red tip, a TipUpdater
     * is posted at once. During the red phase a ColorTask is posted only after the current tip has
     * repeated three more times in a row.
     */
    private void showTip(final int tipId) {
        if (isDestroying) {
            WLogger.d("FaceDetect", "isDestroying");
            return;
        }
        // Any failed check breaks the run of passing frames needed to leave the red phase.
        mBlueCount = 0;
        if (inRedPhase && mLastRedStatus != 0) {
            // Past the repeat limit the incoming id is posted whatever it is: with last tip A,
            // calls A, A, A bring the count to 3, and the next call with any id is posted and
            // becomes the last tip.
            if (sameTipCount > 2) {
                WLogger.d("FaceDetect", "已切换成提示语=" + context.getResources().getText(tipId));
                ThreadOperate.mHandler.post(new ColorTask(this, tipId));
                sameTipCount = 0;
                mLastRedStatus = tipId;
            } else {
                WLogger.d("FaceDetect", "红色想要切换提示语，上一次=" + mLastRedStatus + ";new=" + tipId);
                // A repeat of the last tip raises the count; a different tip replaces it and
                // restarts the count at 0 without posting.
                if (mLastRedStatus == tipId) {
                    sameTipCount++;
                    WLogger.d("FaceDetect", "sameCount+1, now samCount=" + sameTipCount);
                } else {
                    WLogger.d("FaceDetect", "不足三次，切换提示语失败");
                    sameTipCount = 0;
                    mLastRedStatus = tipId;
                }
            }
        } else {
            WLogger.d("FaceDetect", "直接切换 蓝变红或者第一次变红 lastRedStatus=" + mLastRedStatus + ";new=" + tipId);
            sameTipCount = 0;
            mLastRedStatus = tipId;
            ThreadOperate.mHandler.post(new TipUpdater(this, tipId));
        }
        inRedPhase = true;
        // A failed check during LIVEPREPARE sends the flow back to FINDFACE, so the face must pass
        // again.
        if (status.getStep().equals(FaceVerifyStatus.Step.LIVEPREPARE)) {
            WLogger.e("FaceDetect", "准备时无脸！重新开始！");
            status.setStep(FaceVerifyStatus.Step.FINDFACE);
        }
    }

    //根据sdk回调检查脸部状态
    private void checkFace() {
        // The step is read once, so a step set during this call (OUTOFTIME, ERROR, LIVEPREPARE)
        // does not change which branch runs.
        FaceVerifyStatus.Step currentStep = status.getStep();
        if (isDestroying) {
            WLogger.d("FaceDetect", "isDestroying");
            return;
        }
        if (currentStep.equals(FaceVerifyStatus.Step.PREVIEW)) {
            return;//预览完成前，不允许检测
        }
        // The 15 s limit only applies before the SYBERO step.
        if ((currentStep.compareTo(FaceVerifyStatus.Step.SYBERO) < 0)) {
            // On timeout the step is already OUTOFTIME and this frame is not checked further.
            if (checkTimeout()) {
                return;
            }
        }
        // A null result means no face was found in this frame.
        if (faceStatus == null) {
            WLogger.i("FaceDetect", "faceStatus null");
            // Counts face-to-no-face changes only, since the flag is set again on every frame with
            // a face; if the count starts at 0, the fifth loss gives 5 > 4 and the step becomes
            // ERROR.
            if (sdk.isEverFace()) {
                sdk.setIsEverFace(false);
                sdk.addControlCount();
                WLogger.d("FaceDetect", "noface after control count=" + sdk.getControlCount());
                if (sdk.getControlCount() > 4) {
                    WLogger.e("FaceDetect", "风险控制超过次数，错误退出！");
                    status.setStep(FaceVerifyStatus.Step.ERROR);
                }
            }
            // During SYBERO a missing face is reported to the listener instead of shown as a
            // tip.
            if (currentStep.equals(FaceVerifyStatus.Step.SYBERO)) {
                WLogger.e("FaceDetect", "人脸去哪儿了？");
                noFaceListener.onDetectNoFaceInSybeRo();
            } else {
                showTip(R.string.Dch);
            }
            return;
        }
        WLogger.d("FaceDetect", "is Ever Face!");
        sdk.setIsEverFace(true);
        // Each failing check below shows one tip and returns, so only the first failure in this
        // order is reported per frame.
        if (currentStep.equals(FaceVerifyStatus.Step.FINDFACE) || currentStep.equals(FaceVerifyStatus.Step.LIVEPREPARE)) {
            if (FaceVerifyConfig.getInstance().displayInfoInUI() && mSybeRoView != null) {//debug
                mSybeRoView.showTip("角度p|y|r=" + String.valueOf(faceStatus.pitch) + "|" + String.valueOf(faceStatus.yaw) + "|" + String.valueOf(faceStatus.roll));
            }
            // Scales and offsets the detector's box with toScreenRect; the overlay then maps it
            // into preview coordinates.
            Rect YTRect = toScreenRect(faceStatus);
            WLogger.d("FaceDetect", "YTRect=" + YTRect.toString());

            RectF previewRect;
            if (mSybeRoView == null) {
                WLogger.e("FaceDetect", "mSybeRoView null");
                return;
            }
            // The overlay draws the mapped face and supplies its own face box, which every check
            // below compares against.
            previewRect = mSybeRoView.toPreviewRect(YTRect);
            mSybeRoView.drawFaceRect(previewRect);
            mFaceBgRect = mSybeRoView.getFaceRect();
            // The overlay's face box is re-read on every frame, and this value is also used later
            // by the SYBERO branch.
            faceBgArea = mFaceBgRect.width() * mFaceBgRect.height();

            float faceW = previewRect.width();
            float faceH = previewRect.height();
            float faceArea = faceW * faceH;
            WLogger.d("FaceDetect", "faceArea=" + faceArea);
            // Ratio, position, angle and landmark checks run only when the face lies fully inside
            // the box.
            if (mFaceBgRect.contains(previewRect)) {
                WLogger.d("FaceDetect", "faceArea=" + faceArea + "; faceBgArea=" + faceBgArea);
                // E.g. a 200x250 face in a 400x500 box gives 50000/200000 = 0.25, which must lie
                // within lightFaceAreaMin and lightFaceAreaMax.
                float percent = faceArea / faceBgArea;
                WLogger.d("FaceDetect", "人脸占人脸框的percent=" + percent);

                if (FaceVerifyConfig.getInstance().displayInfoInUI() && mSybeRoView != null) {//debug
                    mSybeRoView.showMessage("人脸占人脸框的percent=" + percent);
                }

                if (percent < lightFaceAreaMin) {
                    WLogger.e("FaceDetect", "人脸太小！");
                    showTip(R.string.Cch);
                    return;
                }
                if (percent > lightFaceAreaMax) {
                    WLogger.e("FaceDetect", "人脸太大！");
                    showTip(R.string.zch);
                    return;
                }
                WLogger.i("FaceDetect", "人脸大小合适！");

                // The face top must be at least one eighth of the box height below the box top:
                // with box top 100 and height 480, the face top must be at least 160.
                if (previewRect.top < (mFaceBgRect.top + mFaceBgRect.height() / 8)) {
                    WLogger.e("FaceDetect", "人脸下移一点！");
                    showTip(R.string.Tch);
                    return;
                }

                // Yaw and roll out of range share one tip; pitch below and above its range each
                // get their own.
                if (faceStatus.yaw < lightFaceYawMin || faceStatus.yaw > lightFaceYawMax) {
                    WLogger.w("FaceDetect", "侧脸了 yaw=" + faceStatus.yaw);
                    showTip(R.string.Nch);
                    return;
                }
                if (faceStatus.pitch < lightFacePitchMin) {
                    WLogger.w("FaceDetect", "仰头了 pitch=" + faceStatus.pitch);
                    showTip(R.string.Och);
                    return;
                }
                if (faceStatus.pitch > lightFacePitchMax) {
                    WLogger.w("FaceDetect", "低头了 pitch=" + faceStatus.pitch);
                    showTip(R.string.Mch);
                    return;
                }
                if (faceStatus.roll < lightFaceRollMin || faceStatus.roll > lightFaceRollMax) {
                    WLogger.w("FaceDetect", "歪头了 roll=" + faceStatus.roll);
                    showTip(R.string.Nch);
                    return;
                }
                WLogger.i("FaceDetect", "人脸端正！");
                // The left-eye group is the 17 points 0-7, 16-23 and 88, and the right-eye group
                // mirrors it with 8-15, 24-31 and 89. A group counts as covered when more than
                // (int)(17*lightPointsPercent) points are hidden: 0.5 gives 8, so 9 hidden points
                // trigger it.
                int lightPointsCount = (int) (17f * lightPointsPercent);
                WLogger.d("FaceDetect", "左眼部配准点阈值=" + lightPointsCount);
                int count = 0;
                for (int i = 0; i < 8; i++) {
                    float f = faceStatus.pointsVis[i];
                    if (f < lightPointsVis) {
                        count++;
                    }
                }
                for (int i = 16; i < 24; i++) {
                    float f = faceStatus.pointsVis[i];
                    if (f < lightPointsVis) {
                        count++;
                    }
                }
                if (faceStatus.pointsVis[88] < lightPointsVis) count++;
                boolean isLeft = false;
                if (count > lightPointsCount) {
                    WLogger.d("livili", "左眼部被挡住，count=" + count);
                    isLeft = true;
                }
                lightPointsCount = (int) (17f * lightPointsPercent);
                WLogger.d("FaceDetect", "右眼部配准点阈值=" + lightPointsCount);
                count = 0;
                for (int i = 8; i < 16; i++) {
                    float f = faceStatus.pointsVis[i];
                    if (f < lightPointsVis) {
                        count++;
                    }
                }
                for (int i = 24; i < 32; i++) {
                    float f = faceStatus.pointsVis[i];
                    if (f < lightPointsVis) {
                        count++;
                    }
                }
                if (faceStatus.pointsVis[89] < lightPointsVis) count++;
                boolean isRight = false;
                if (count > lightPointsCount) {
                    WLogger.d("livili", "右眼部被挡住，count=" + count);
                    isRight = true;
                }

                // A covered eye on either side gives one shared tip and is reported before the
                // nose and mouth.
                if (isLeft || isRight) {
                    showTip(R.string.Kch);
                    return;
                }

                // The nose group is the 13 points 32-44; with 0.5 the limit is (int)6.5 = 6.
                lightPointsCount = (int) (13f * lightPointsPercent);
                WLogger.d("FaceDetect", "鼻子配准点阈值=" + lightPointsCount);
                count = 0;
                for (int i = 32; i < 45; i++) {
                    float f = faceStatus.pointsVis[i];
                    if (f < lightPointsVis) {
                        count++;
                    }
                }
                if (count > lightPointsCount) {
                    WLogger.d("FaceDetect", "鼻子被挡住，count=" + count);
                    showTip(R.string.Qch);
                    return;
                }

                // The mouth group is the 22 points 45-66; with 0.5 up to 11 hidden points pass.
                lightPointsCount = (int) (22f * lightPointsPercent);
                WLogger.d("FaceDetect", "嘴巴配准点阈值=" + lightPointsCount);
                count = 0;
                for (int i = 45; i < 67; i++) {
                    float f = faceStatus.pointsVis[i];
                    if (f < lightPointsVis) {
                        count++;
                    }
                }
                if (count > lightPointsCount) {
                    WLogger.d("FaceDetect", "嘴巴被挡住，count=" + count);
                    showTip(R.string.Pch);
                    return;
                }

                WLogger.i("FaceDetect", String.valueOf(faceStatus.illumination_score) + " 角度p|y|r=" + String.valueOf(faceStatus.pitch) + "|" + String.valueOf(faceStatus.yaw) + "|" + String.valueOf(faceStatus.roll)
                        + " 模糊度=" + String.valueOf(faceStatus.blur_score));
                // mBlueCount is tested before it is raised and any showTip resets it, so the
                // fourth passing frame in a row (3 > 2) ends the red phase.
                if (inRedPhase) {
                    WLogger.d("FaceDetect", "红想变蓝，blueCount=" + mBlueCount);
                    if (mBlueCount > 2) {
                        WLogger.d("FaceDetect", "红变蓝成功！");
                        inRedPhase = false;
                        // Only FINDFACE advances to LIVEPREPARE, after resetColorMode posts the
                        // color update; a passing LIVEPREPARE frame keeps its step.
                        if (currentStep.equals(FaceVerifyStatus.Step.FINDFACE)) {
                            resetColorMode();
                            status.setStep(FaceVerifyStatus.Step.LIVEPREPARE);
                        }
                    }
                    mBlueCount++;
                } else {
                    // Outside the red phase one passing frame is enough to advance.
                    if (currentStep.equals(FaceVerifyStatus.Step.FINDFACE)) {
                        resetColorMode();
                        status.setStep(FaceVerifyStatus.Step.LIVEPREPARE);
                    }
                }
            } else {
                // With the face not fully inside the box, a face at least as large as the box gets
                // the too-large tip, any other gets the same tip as a face too near the box top.
                if (faceArea >= faceBgArea) {
                    WLogger.e("FaceDetect", "人脸大于框框！");
                    showTip(R.string.zch);
                    return;
                }
                WLogger.d("FaceDetect", "框框不包含人脸。");
                showTip(R.string.Tch);
            }

        } else if (currentStep.equals(FaceVerifyStatus.Step.SYBERO)) {
            WLogger.e("FaceDetect", "人脸在屏幕内！");
            // SYBERO shows no tips: the face is tested only for staying inside the box and for
            // covered landmarks, against mFaceBgRect as last read in FINDFACE/LIVEPREPARE.
            Rect YTRect = toScreenRect(faceStatus);
            WLogger.d("FaceDetect", "YTRect=" + YTRect.toString());
            if (mSybeRoView == null) {
                WLogger.e("FaceDetect", "mSybeRoView null");
                return;
            }
            RectF YTScreenRect = mSybeRoView.toPreviewRect(YTRect);
            WLogger.d("FaceDetect", "YTScreenRect=" + YTRect.toString());
            WLogger.d("FaceDetect", "mFaceBgRect=" + mFaceBgRect.toString());
            // Same landmark groups and limits as above, but all four groups are evaluated before
            // deciding.
            int lightPointsCount = (int) (17f * lightPointsPercent);
            WLogger.d("FaceDetect", "左眼部配准点阈值=" + lightPointsCount);
            int count = 0;
            for (int i = 0; i < 8; i++) {
                float f = faceStatus.pointsVis[i];
                if (f < lightPointsVis) {
                    count++;
                }
            }
            for (int i = 16; i < 24; i++) {
                float f = faceStatus.pointsVis[i];
                if (f < lightPointsVis) {
                    count++;
                }
            }
            if (faceStatus.pointsVis[88] < lightPointsVis) count++;
            boolean isLeft = false;
            if (count > lightPointsCount) {
                WLogger.d("FaceDetect", "左眼部被挡住，count=" + count);
                isLeft = true;
            }

            lightPointsCount = (int) (17f * lightPointsPercent);
            WLogger.d("FaceDetect", "右眼部配准点阈值=" + lightPointsCount);
            count = 0;
            for (int i = 8; i < 16; i++) {
                float f = faceStatus.pointsVis[i];
                if (f < lightPointsVis) {
                    count++;
                }
            }
            for (int i = 24; i < 32; i++) {
                float f = faceStatus.pointsVis[i];
                if (f < lightPointsVis) {
                    count++;
                }
            }
            if (faceStatus.pointsVis[89] < lightPointsVis) count++;
            boolean isRight = false;
            if (count > lightPointsCount) {
                WLogger.d("FaceDetect", "右眼部被挡住，count=" + count);
                isRight = true;
            }

            lightPointsCount = (int) (13f * lightPointsPercent);
            WLogger.d("FaceDetect", "鼻子配准点阈值=" + lightPointsCount);
            count = 0;
            for (int i = 32; i < 45; i++) {
                float f = faceStatus.pointsVis[i];
                if (f < lightPointsVis) {
                    count++;
                }
            }
            boolean isNose = false;
            if (count > lightPointsCount) {
                WLogger.d("FaceDetect", "鼻子被挡住，count=" + count);
                isNose = true;
            }

            lightPointsCount = (int) (22f * lightPointsPercent);
            WLogger.d("FaceDetect", "嘴巴配准点阈值=" + lightPointsCount);
            count = 0;
            for (int i = 45; i < 67; i++) {
                float f = faceStatus.pointsVis[i];
                if (f < lightPointsVis) {
                    count++;
                }
            }
            boolean isMouth = false;
            if (count > lightPointsCount) {
                WLogger.d("FaceDetect", "嘴巴被挡住，count=" + count);
                isMouth = true;
            }

            // Leaving the box and a covered face lead to the same listener call; only the log
            // differs.
            if (!mFaceBgRect.contains(YTScreenRect)) {
                WLogger.e("FaceDetect", "变光过程中人脸偏移出框");
                noFaceListener.onDetectNoFaceInSybeRo();
            } else if (isLeft || isRight || isNose || isMouth) {
                WLogger.e("FaceDetect", "变光过程中人脸被遮挡");
                noFaceListener.onDetectNoFaceInSybeRo();
            }
        }

    }

    private void resetColorMode() {
        if (isDestroying) {
            WLogger.d("FaceDetect", "isDestroying");
            return;
        }
        // Hands the color change to the handler as a ColorModeUpdater instead of changing the
        // overlay here.
        ThreadOperate.mHandler.post(new ColorModeUpdater(this));
    }

    private Rect toScreenRect(YoutuLiveCheck.FaceStatus faceStatus) {
        // Coordinates are doubled for previews wider than 640. E.g. x=100, y=80, w=150, h=200 at
        // width 1280 give left 220, top 140, right 480, bottom 540: 40 narrower than the scaled
        // 300 and shifted up by 20.
        int scale = previewWidth > 640 ? 2 : 1;
        return new Rect(faceStatus.x * scale + 20, faceStatus.y * scale - 20, faceStatus.x * scale + faceStatus.w * scale - 20, faceStatus.y * scale + faceStatus.h * scale - 20);
    }

    /**
     * The sdk field initializer runs before this body, so loadLightConfig can read the thresholds
     * from it.
     */
    public LiveFaceDetector(Context context, WbCloudFaceNoFaceListener listener) {
        this.context = context;
        this.noFaceListener = listener;
        if (null == liveCheck) {
            liveCheck = new YoutuLiveCheck();
        }
        loadLightConfig();
    }

    /**
     * These static bridges let FrameDetectTask and DetectResultCallback reach the private
     * detectFace and checkFace.
     */
    public static YoutuLiveCheck.FaceStatus detectFrame(LiveFaceDetector detector, byte[] frameData, int width, int height) {
        return detector.detectFace(frameData, width, height);
    }

    public static void runCheck(LiveFaceDetector detector) {
        detector.checkFace();
    }

    public static WbCloudFaceVerifySdk getSdk(LiveFaceDetector detector) {
        return detector.sdk;
    }

    public static Context getContext(LiveFaceDetector detector) {
        return detector.context;
    }

    private void loadLightConfig() {
        // Each threshold arrives as a string; Float.parseFloat throws on null or non-numeric
        // input, so a bad setting makes construction fail.
        lightFaceAreaMin = Float.parseFloat(sdk.getLightFaceAreaMin());
        lightFaceAreaMax = Float.parseFloat(sdk.getLightFaceAreaMax());
        lightFaceYawMin = Float.parseFloat(sdk.getLightFaceYawMin());
        lightFaceYawMax = Float.parseFloat(sdk.getLightFaceYawMax());
        lightFacePitchMin = Float.parseFloat(sdk.getLightFacePitchMin());
        lightFacePitchMax = Float.parseFloat(sdk.getLightFacePitchMax());
        lightFaceRollMin = Float.parseFloat(sdk.getLightFaceRollMin());
        lightFaceRollMax = Float.parseFloat(sdk.getLightFaceRollMax());
        lightPointsPercent = Float.parseFloat(sdk.getLightPointsPercent());
        lightPointsVis = Float.parseFloat(sdk.getLightPointsVis());
        WLogger.d("FaceDetect", "lightFaceAreaMin=" + lightFaceAreaMin
                + "; lightFaceAreaMax=" + lightFaceAreaMax
                + "; lightFaceYawMin=" + lightFaceYawMin
                + "; lightFaceYawMax=" + lightFaceYawMax
                + "; lightFacePitchMin=" + lightFacePitchMin
                + "; lightFacePitchMax=" + lightFacePitchMax
                + "; lightFaceRollMin=" + lightFaceRollMin
                + "; lightFaceRollMax=" + lightFaceRollMax
                + "; lightPointsPercent=" + lightPointsPercent
                + "; lightPointsVis=" + lightPointsVis
        );
    }

    /**
     * status.getStepStartTime() is the start time of the step in ms. Passing 15000 ms sets OUTOFTIME.
     */
    private boolean checkTimeout() {
        long now = System.currentTimeMillis();
        long start = status.getStepStartTime();
        if (now - start > 15000) {
            status.setStep(FaceVerifyStatus.Step.OUTOFTIME);
            return true;
        }
        return false;
    }

    public void initDetection() {
        liveCheck.DoDetectionInit();
    }

    public void setPreviewSize(int mPreviewWidth, int mPreviewHeight) {
        this.previewWidth = mPreviewWidth;
    }

    public void setStatus(FaceVerifyStatus mStatus) {
        this.status = mStatus;
    }

    public void setSybeRoView(FaceOverlayCallback mSybeRoView) {
        this.mSybeRoView = mSybeRoView;
    }

    public void setDestroying(boolean isDestroying) {
        this.isDestroying = isDestroying;
    }

    public void detectAsync(byte[] frameData, int width, int height) {
        if(isDestroying) return;
        // The task detects on a worker thread and its result goes to a DetectResultCallback, which
        // then runs checkFace.
        ThreadOperate.runOnSubThread(new FrameDetectTask(this, frameData, width, height), new DetectResultCallback(this));
    }

    private YoutuLiveCheck.FaceStatus detectFace(byte[] frameData, int width, int height) {
        // A frame arriving mid-detection returns null and leaves faceStatus as it was, so the
        // callback rechecks the previous result.
        if (detecting) return null;
        detecting = true;
        this.frameData = frameData;
        // A null frame clears the busy flag before returning null.
        if (this.frameData == null) {
            WLogger.i("FrameData is null!");
            detecting = false;
            return null;
        }
        if (isDestroying) {
            WLogger.d("FaceDetect", "isFinishing true");
            return null;
        }
        // The result, which may be null, replaces faceStatus before the busy flag clears.
        faceStatus = liveCheck.DoDetectionProcessWithRotation(this.frameData, width, height, true, FaceVerifyConfig.getInstance().getTag());
        detecting = false;
        return faceStatus;
    }
}

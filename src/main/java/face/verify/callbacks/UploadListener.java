/*
 * Listener for the preview handler thread's upload result. onUpload stores the payload, fetches
 * the best image and, if the page is ready, moves the status to UPLOAD; onError first maps the
 * code to a tip and report tag, then either continues to upload with the message as payload or
 * schedules handleError after the wave's delay. Both save the best image when one is returned,
 * fall back to error code 41005 and the same delayed error when it is not, and end with resetState
 * and notifyCaptureDone.
 */
package face.verify.callbacks;

import android.graphics.Bitmap;

import com.tencent.youtuface.DataPack;
import com.tencent.youtuface.YoutuFaceReflect;
import com.tencent.youtufacelive.YTPreviewHandlerThread;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.facelight.ui.component.DynamicWave;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

import app.sybero.detect.VerifyStats;
import app.helper.StringUtils2;

// Upload result callback: handles success / error status codes from YouTuFace
public class UploadListener implements YTPreviewHandlerThread.IUploadListener {
    public final EmotionPresenter page;
    public UploadListener(EmotionPresenter page) {
        this.page = page;
    }

    @Override
    public void onError(int errorCode, String message) {
        // The code is recorded as text, so -1491 is stored as "-1491"; onUpload stores "0" in the
        // same field.
        VerifyStats.getInstance().setDeviceType(String.valueOf(errorCode));
        // Codes not listed here show no tip and report no tag, but still go through every step
        // below.
        switch (errorCode) {
            case -1491:
                EmotionPresenter.showTip(page, "\u672a\u627e\u5230\u4eba\u8138");
                EmotionPresenter.reportError(page, "AG_NO_FACE");
                break;
            case -1493:
            case -1492:
                EmotionPresenter.showTip(page, "\u8fd0\u884c\u8d44\u6e90\u4e0d\u8db3\uff0c\u8bf7\u6e05\u7406\u91cd\u8bd5");
                EmotionPresenter.reportError(page, "AG_NO_FRAMES");
                break;
            case -1495:
                EmotionPresenter.showTip(page, "\u8bf7\u52ff\u79fb\u52a8\u4eba\u8138\uff0c\u4fdd\u6301\u6b63\u8138\u5bf9\u6846");
                EmotionPresenter.reportError(page, "AG_FACE_OUTOFSCREEN_C");
                break;
            case -1490:
                EmotionPresenter.showTip(page, "\u8bf7\u52ff\u79fb\u52a8\u4eba\u8138\uff0c\u4fdd\u6301\u6b63\u8138\u5bf9\u6846");
                EmotionPresenter.reportError(page, "AG_TIME_MISMATCH");
                break;
            case -1496:
                EmotionPresenter.showTip(page, "\u7f51\u7edc\u5f00\u5c0f\u5dee\u4e86\uff0c\u8bf7\u91cd\u8bd5");
                EmotionPresenter.reportError(page, "AG_GROUNDTRUTH_BUG");
                break;
            case -1494:
                EmotionPresenter.showTip(page, "\u76f8\u673a\u53c2\u6570\u8bbe\u7f6e\u5931\u8d25");
                EmotionPresenter.reportError(page, "AG_DELAY_ERROR");
                break;
            case -1498:
                EmotionPresenter.showTip(page, "\u7591\u4f3c\u653b\u51fb\u884c\u4e3a");
                EmotionPresenter.reportError(page, "AG_HIGH_COLORTIME");
                break;
            case -1497:
                EmotionPresenter.showTip(page, "\u7591\u4f3c\u653b\u51fb\u884c\u4e3a");
                EmotionPresenter.reportError(page, "AG_INTENSITY_ERROR");
                break;
            case -1450:
                EmotionPresenter.showTip(page, "\u5149\u7ebf\u592a\u5f3a\uff0c\u8bf7\u5230\u5ba4\u5185\u8bc6\u522b");
                EmotionPresenter.reportError(page, "AG_HIGH_LIGHT");
                break;
            default:
                break;
        }

        // 41009 is set for every error, then replaced by 41005 below when no best image is found.
        VerifyStats.getInstance().setStepEnd(System.currentTimeMillis());
        EmotionPresenter.setErrorCode(page, "41009");
        // Reported as session id and code joined by a comma, so a session abc with code -1491
        // gives "abc,-1491".
        EmotionPresenter.reportError(page, EmotionPresenter.getSessionId(page) + "," + String.valueOf(errorCode));

        Bitmap bestImg = null;
        try {
            // Any exception is logged and leaves bestImg null, which takes the same path as a null
            // return.
            bestImg = YoutuFaceReflect.getInstance().FRGetBestImg();
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.e(EmotionPresenter.TAG, StringUtils2.newBuilder("FRGetBestImg error:").append(e.getMessage()).toString());
        }

        if (bestImg == null) {
            WLogger.e(EmotionPresenter.TAG, "light diff GetResultImage null");
            EmotionPresenter.setErrorCode(page, "41005");
            EmotionPresenter.showTip(page, "\u8bf7\u52ff\u6643\u52a8\u4eba\u8138\uff0c\u4fdd\u6301\u59ff\u52bf");
            EmotionPresenter.reportError(page, "\u672a\u53d6\u5230\u6700\u4f73\u7167\u7247");
            // Posted to ThreadOperate.mHandler so the wave is driven from that handler's thread,
            // and handleError runs only after the wave's 1 * 1000 delay.
            ThreadOperate.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    EmotionPresenter.getPreviewView(page)
                                .getDynamicWave().runAfterDelay(1 * 1000, new DynamicWave.a_2() {
                        @Override
                        public void a() {
                            EmotionPresenter.handleError(page, "WBFaceErrorDomainNativeProcess");
                        }
                    });
                }
            });
        } else {
            WLogger.d(EmotionPresenter.TAG, "light diff GetResultImage success");
            EmotionPresenter.setBestBitmap(page, bestImg);
        }

        // These error codes still continue to the upload step
        switch (errorCode) {
            case -1498:
            case -1490:
            case -1492:
            case -1450:
            case -1497:
                EmotionPresenter.setUploadReady(page, true);
                EmotionPresenter.setUploadPath(page, message);
                // Whether UPLOAD is set now depends on isReadyToUpload; MaskStateListener runs the
                // same check when the mask reaches state 2.
                if (EmotionPresenter.isReadyToUpload(page)) {
                    WLogger.d(EmotionPresenter.TAG, "onUpload end go to upload");
                    EmotionPresenter.getStatusController(page).setStatus(FaceVerifyStatus.a_2.UPLOAD);
                }
                break;
            default:
                // Every other code, listed above or not, ends with handleError after the wave
                // delay instead of uploading.
                ThreadOperate.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        EmotionPresenter.getPreviewView(page)
                                    .getDynamicWave().runAfterDelay(1 * 1000, new DynamicWave.a_2() {
                            @Override
                            public void a() {
                                EmotionPresenter.handleError(page, "WBFaceErrorDomainNativeProcess");
                            }
                        });
                    }
                });
                break;
        }

        // Runs on every error, whichever branch was taken, after the upload or error step has been
        // set up.
        EmotionPresenter.resetState(page);
        EmotionPresenter.notifyCaptureDone(page);
    }

    @Override
    public void onUpload(String uploadPayload, DataPack dataPack) {
        // onUpload always stores "0" here, where onError stores its code.
        VerifyStats.getInstance().setDeviceType("0");
        EmotionPresenter.setUploadPath(page, uploadPayload);
        // Reads the length of the upload data after the payload was stored on the line above.
        VerifyStats.getInstance().setCount(EmotionPresenter.getUploadData(page).length());
        // Marked ready before the best-image check and whatever its outcome.
        EmotionPresenter.setUploadReady(page, true);

        Bitmap bestImg = null;
        try {
            bestImg = YoutuFaceReflect.getInstance().FRGetBestImg();
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.e(EmotionPresenter.TAG, StringUtils2.newBuilder("FRGetBestImg error:").append(e.getMessage()).toString());
        }

        // Same fallback as onError: code 41005, a tip, a report, then handleError after the wave
        // delay.
        if (bestImg == null) {
            WLogger.e(EmotionPresenter.TAG, "light diff GetResultImage null");
            EmotionPresenter.setErrorCode(page, "41005");
            EmotionPresenter.showTip(page, "\u8bf7\u52ff\u6643\u52a8\u4eba\u8138\uff0c\u4fdd\u6301\u59ff\u52bf");
            EmotionPresenter.reportError(page, "\u672a\u53d6\u5230\u6700\u4f73\u7167\u7247");
            ThreadOperate.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    EmotionPresenter.getPreviewView(page)
                                .getDynamicWave().runAfterDelay(1 * 1000, new DynamicWave.a_2() {
                        @Override
                        public void a() {
                            EmotionPresenter.handleError(page, "WBFaceErrorDomainNativeProcess");
                        }
                    });
                }
            });
        } else {
            WLogger.d(EmotionPresenter.TAG, "light diff GetResultImage success");
            EmotionPresenter.setBestBitmap(page, bestImg);
        }

        VerifyStats.getInstance().setStepEnd(System.currentTimeMillis());
        // As in onError, UPLOAD is set here only when isReadyToUpload holds.
        if (EmotionPresenter.isReadyToUpload(page)) {
            WLogger.d(EmotionPresenter.TAG, "onUpload end go to upload");
            EmotionPresenter.getStatusController(page).setStatus(FaceVerifyStatus.a_2.UPLOAD);
        }

        // Reset and the capture-done notice end every upload, as they end every error.
        EmotionPresenter.resetState(page);
        EmotionPresenter.notifyCaptureDone(page);
    }
}

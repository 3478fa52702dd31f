/*
 * Listener for the preview mask's state changes: after checking the activity is alive it copies
 * the state to the page and to the preview handler, then on state 2 ends capture and starts the
 * dynamic wave animation, and on state 0 records the start time. Other states get only the shared
 * updates.
 */
package face.verify.callbacks;

import android.view.View;

import com.tencent.youtufacelive.IYTMaskStateListener;
import com.webank.facelight.R;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;

import app.sybero.detect.VerifyStats;

// Preview mask state listener: handles the start (0) and end (2) states
public class MaskStateListener implements IYTMaskStateListener {
    public final EmotionPresenter page;
    public MaskStateListener(EmotionPresenter page) {
        this.page = page;
    }

    @Override
    public void onStateChanged(int state) {
        // Events after the fragment is detached or its activity is finishing are dropped before
        // any state is written.
        if (page.getActivity() == null) {
            WLogger.d(EmotionPresenter.TAG, "mPreviewMask onStateChanged getActivity is null");
            return;
        }
        if (page.getActivity().isFinishing()) {
            WLogger.d(EmotionPresenter.TAG, "mPreviewMask onStateChanged Activity is finishing!");
            return;
        }
        WLogger.e(EmotionPresenter.TAG, "onStateChanged state=" + state);
        EmotionPresenter.updateMaskState(page, state);
        EmotionPresenter.setMaskState(page, state);
        // HandlerQuitter sets the handler to null; once it has, this returns early, so even a
        // state 2 event skips the end-of-capture steps below.
        if (EmotionPresenter.getHandler(page) == null) return;
        EmotionPresenter.getHandler(page).setState(state);

        if (state == 2) {
            WLogger.d(EmotionPresenter.TAG, "IYTMaskStateListener.STATE_END!");
            if (FaceVerifyConfig.a_2.a.useMediaCodec()) {
                WeMediaManager.j.stop(true);
            }
            // A null UI handler likewise stops the end path here, after the media recorder has
            // already been stopped.
            if (EmotionPresenter.getUiHandler(page) == null) return;
            EmotionPresenter.getUiHandler(page).sendEmptyMessage(2);
            EmotionPresenter.markCaptureEnd(page, true);
            VerifyStats.getInstance().setEndTime(System.currentTimeMillis());
            EmotionPresenter.getTitleView(page).setText(R.string.adh);
            EmotionPresenter.finishPreview(page);
            EmotionPresenter.getPreviewView(page).getDynamicWave().setVisibility(View.VISIBLE);
            final float topY = EmotionPresenter.getPreviewView(page).getHeadBorderRect().top;
            final float bottomSide = EmotionPresenter.getPreviewView(page).getHeadBorderRect().bottom;
            final float viewHeight = EmotionPresenter.getPreviewView(page).getHeight();
            // Heights come from the head border: top 300, bottom 900 and view height 1600 give
            // init 700, the space below the border, and end 600, the border's own height.
            final float initHeight = viewHeight - bottomSide;
            final float endHeight = bottomSide - topY;
            WLogger.d(EmotionPresenter.TAG, "top=" + topY + ";bottom=" + bottomSide + ";height=" + viewHeight + ";init=" + initHeight + ";end =" + endHeight);
            EmotionPresenter.getPreviewView(page).getDynamicWave().setInitHeight(initHeight);
            EmotionPresenter.getPreviewView(page).getDynamicWave().setEndHeight(endHeight);
            EmotionPresenter.getPreviewView(page).getDynamicWave().startAnimation(5000, 0.6f);
            VerifyStats.getInstance().setStepStart(System.currentTimeMillis());
            // UploadListener runs the same check after its own result, so the status moves to
            // UPLOAD from whichever of the two finds isReadyToUpload true.
            if (EmotionPresenter.isReadyToUpload(page)) {
                WLogger.d(EmotionPresenter.TAG, "face live end go to upload");
                EmotionPresenter.getStatusController(page).setStatus(FaceVerifyStatus.a_2.UPLOAD);
            }
        } else if (state == 0) {
            VerifyStats.getInstance().setStartTime(System.currentTimeMillis());
        }
    }
}

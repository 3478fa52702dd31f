/*
 * Records a short greeting voice clip for a podcast and lets the user replay, redo, submit or
 * discard it. onCreate reads the type, podcast id and avatar from the arguments, builds the
 * AudioRecorder and pauses any main playback, which onDestroy resumes. setupViews attaches
 * separate listener classes to the buttons and to the recorder. Those classes drive the screen
 * through the static accessors at the end, which read and write shared fields: the clip path, its
 * duration, the recording flag, the upload dialog and the preview listener. A non-empty clip path
 * means a clip exists, so back press asks before leaving and a reset deletes the file.
 */
package com.kuaishou.athena.business.podcast;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.podcast.widget.VoiceVolumeView;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

import app.audio.player.OtherAudioPlayManager;
import app.audio.player.AudioPlayManager;
import app.podcast.sayhi.listener.RepeatClickListener;
import app.podcast.sayhi.listener.SubmitClickListener;
import app.podcast.sayhi.listener.PlayClickListener;
import app.podcast.sayhi.listener.RecordTouchListener;
import app.podcast.sayhi.listener.RecordCallback;
import app.podcast.sayhi.listener.ExitDialogListener;
import app.podcast.sayhi.listener.RecordFragmentBinding;
import app.podcast.sayhi.listener.SayHiCloseListener;
import app.util2.DialogHelper;
import app.util2.FontLoader;
import app.util2.ViewClickUtils;
import app.StatusBarUtils;
import app.ui.widget.MessageDialog;
import app.base.BaseFragment;
import app.image.display.AudioRecorder;

import java.io.File;

public class SayHiRecordFragment extends BaseFragment implements ViewBindingProvider {


    @BindView(R.id.tRg)
    public TextView currentTimeView;
    @BindView(R.id.pRg)
    public TextView countDownView;
    @BindView(R.id.qRg)
    public TextView durationView;
    @BindView(R.id.rRg)
    public TextView recordView;
    @BindView(R.id.uRg)
    public TextView tipsView;
    @BindView(R.id.sRg)
    public TextView recordingView;
    @BindView(R.id.vRg)
    public TextView uploadView;
    @BindView(R.id.rEg)
    public View avatarContainer;
    @BindView(R.id.vEg)
    public View titleBar;
    @BindView(R.id.sEg)
    public View recordedStatusView;
    @BindView(R.id.uEg)
    public View resetView;
    @BindView(R.id.ITg)
    public VoiceVolumeView leftVolumeView;
    @BindView(R.id.JTg)
    public VoiceVolumeView rightVolumeView;
    @BindView(R.id.VGg)
    public KwaiBindableImageView avatarView;

    @BindView(R.id.WGg)
    public ImageView closeView;
    @BindView(R.id.XGg)
    public ImageView playView;
    @BindView(R.id.YGg)
    public KwaiLottieAnimationView playingView;

    @BindView(R.id.tEg)
    public View recordingStatusView;
    @BindView(R.id.LJg)
    public View recordingTips;
    @BindView(R.id.IJg)
    public View cancelTips;
    @BindView(R.id.JJg)
    public View countDownTips;
    @BindView(R.id.MJg)
    public View tooShortTips;
    @BindView(R.id.KJg)
    public View recordedView;

    /**
     * A value of 1 selects the first-time greeting texts in setupViews, and any other value
     * selects the update texts; getRecordType and getShowCount both return it.
     */
    public int type = 1;
    public String podcastId;
    public String avatar;

    /**
     * Path of the recorded clip, set through setRecordPath; null or empty means nothing is
     * recorded, which onBackPressed and resetRecordingState both test.
     */
    public String file;
    public String discardMessage;
    public long recordDuration;

    public AudioRecorder recorder;
    public boolean recording = false;
    public MessageDialog recordResult;
    /**
     * Captured in onCreate so that onDestroy toggles playback back on only when this fragment was
     * the one that paused it.
     */
    public boolean wasPlaying;

    public AnimatorSet releaseAnimator;
    public OtherAudioPlayManager.StateListener recordListener;

    /**
     * Bounds of the cancel area, as offsets from the record button's position, filled lazily by
     * isTouchOutside; 0 means not yet computed.
     */
    public int left;
    public int top;
    public int bottom;
    public int right;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt yields 0 when the key is missing, so arguments without PARAM_TYPE replace the
            // default 1 and select the update texts.
            type = getArguments().getInt("PARAM_TYPE");
            podcastId = getArguments().getString("PARAM_PODCAST_ID");
            avatar = getArguments().getString("PARAM_AVATAR");
        }
        recorder = new AudioRecorder();
        // Pause current playback while recording; it is resumed in onDestroy
        wasPlaying = AudioPlayManager.getInstance().isPlaying();
        if (wasPlaying) {
            AudioPlayManager.getInstance().toggle();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setupViews runs, because it dereferences them at once.
        ButterKnife.bind(this, view);
        setupViews();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sWg, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wasPlaying) {
            AudioPlayManager.getInstance().toggle();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the preview listener and stops preview playback whenever the fragment leaves
        // the foreground.
        OtherAudioPlayManager.getInstance().removeListener(recordListener);
        OtherAudioPlayManager.getInstance().stop();
    }

    @Override
    public boolean onBackPressed() {
        if (!TextUtils.isEmpty(file)) {
            // The cast requires the host context to be a BaseActivity.
            BaseActivity activity = (BaseActivity) getContext();
            new DialogHelper.OkCancelDialogBuilder(activity)
                    .setMessage(discardMessage)
                    .setPositiveText("确定")
                    .apply(new ExitDialogListener(SayHiRecordFragment.this))
                    .setNegativeText("取消")
                    .apply(null)
                    .show();
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        // The back press is consumed in both branches; leaving happens through finish or through
        // the dialog's positive listener.
        return true;
    }

    private void setupViews() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleBar.getLayoutParams();
        // The casts require the title bar and avatar container to sit in a FrameLayout; the title
        // bar is pushed below the status bar.
        lp.topMargin = StatusBarUtils.getStatusBarHeight(getActivity());
        titleBar.setLayoutParams(lp);

        lp = (FrameLayout.LayoutParams) avatarContainer.getLayoutParams();
        // Places the avatar at 28% of screen height, e.g. a 2000 px screen gives a 560 px top
        // margin.
        lp.topMargin = (int) (KwaiApp.getScreenHeight() * 0.28);
        avatarContainer.setLayoutParams(lp);

        if (type == 1) {
            tipsView.setText("按住添加一段和听众打招呼的语音吧~\n让听众们通过声音在脑海里建立起来一个对你的印象");
            discardMessage = "确认放弃已录制的语音吗？";
        } else {
            tipsView.setText("更新打招呼语音，和听众们说点儿想说的");
            discardMessage = "确认放弃更新语音吗？";
        }
        avatarView.bindUrl(avatar);

        countDownView.setTypeface(FontLoader.loadNumberFont(getContext()));
        currentTimeView.setTypeface(FontLoader.loadNumberFont(getContext()));

        ViewClickUtils.setClickListener(closeView, new SayHiCloseListener(SayHiRecordFragment.this));
        ViewClickUtils.setClickListener(resetView, new RepeatClickListener(SayHiRecordFragment.this));
        ViewClickUtils.setClickListener(uploadView, new SubmitClickListener(SayHiRecordFragment.this));
        ViewClickUtils.setClickListener(recordedStatusView, new PlayClickListener(SayHiRecordFragment.this));

        // Touches on the record button drive recording, and recorder events go to RecordCallback;
        // both receive this fragment.
        recordView.setOnTouchListener(new RecordTouchListener(SayHiRecordFragment.this));
        recorder.setCallback(new RecordCallback(SayHiRecordFragment.this));
    }

    /**
     * Returns the screen to its empty, ready-to-record state: it stops preview playback, deletes
     * any recorded file and restores the initial view set. The path is cleared only at the end,
     * after the delete has used it.
     */
    private void resetRecordingState() {
        OtherAudioPlayManager.getInstance().stop();
        if (!TextUtils.isEmpty(file)) {
            // This local variable shadows the field, which is why the path is read through
            // this.file.
            File file = new File(this.file);
            if (file.exists()) {
                file.delete();
            }
        }

        recordingTips.setVisibility(View.GONE);
        countDownTips.setVisibility(View.GONE);
        cancelTips.setVisibility(View.GONE);
        tooShortTips.setVisibility(View.GONE);

        recordingStatusView.setVisibility(View.VISIBLE);
        recordedStatusView.setVisibility(View.GONE);
        recordedView.setVisibility(View.GONE);
        // INVISIBLE, not GONE, so recordingView keeps its place in the layout, and isTouchOutside
        // reads its bounds.
        recordingView.setVisibility(View.INVISIBLE);

        resetRecordButton();
        recordView.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.VISIBLE);

        playingView.setVisibility(View.GONE);
        playView.setVisibility(View.VISIBLE);

        file = null;
        recordDuration = 0L;
    }

    private void resetRecordButton() {
        // Stops a running press animation first so that it cannot overwrite the properties
        // restored below.
        if (releaseAnimator != null) {
            releaseAnimator.cancel();
        }
        recordView.setText("按住说话");
        recordView.setTranslationX(0);
        recordView.setTranslationY(0);
        recordView.setAlpha(1);
        recordView.setScaleX(1);
        recordView.setScaleY(1);
    }

    /**
     * Press feedback: over 280 ms the button grows to 1.25 times its size and fades to 0.4 alpha,
     * and its label changes to the release prompt.
     */
    private void playReleaseAnimation() {
        releaseAnimator = new AnimatorSet();
        ObjectAnimator animX = ObjectAnimator.ofFloat(recordView, "scaleX", 1, 1.25f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(recordView, "scaleY", 1, 1.25f);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(recordView, "translateX", 0, -50);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(recordView, "translateY", 1, -12);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(recordView, "alpha", 1, 0.4f);
        releaseAnimator.setDuration(280);
        releaseAnimator.playTogether(animX, animY, translationX, translationY, alpha);
        releaseAnimator.start();
        recordView.setText("松手完成");
    }

    // Bounds of the recording area are computed once, relative to the record button
    private boolean isTouchOutside(int x, int y) {
        // Example: recordingView spans left 100, top 100, right 900, bottom 300; recordView sits
        // at left 400, top 600, size 200 by 100. Then left is -300, top -500, right 500 and bottom
        // -300. A bound that computes to exactly 0 is computed again on every call.
        if(top == 0) {
            top = recordingView.getTop() - recordView.getTop();
        }
        if(left == 0) {
            left = recordingView.getLeft() - recordView.getLeft();
        }
        if(right == 0) {
            right = recordingView.getRight() + recordView.getWidth() - recordView.getRight();
        }
        if(bottom == 0) {
            bottom = recordingView.getBottom() + recordView.getHeight() - recordView.getBottom();
        }
        // Any point on the edge counts as inside.
        return x < left || x > right || y < top || y > bottom;
    }

    public static boolean isRecording(SayHiRecordFragment fragment) {
        return fragment.recording;
    }

    /**
     * Returns the stored value so that callers can use the assignment inline; the other setters
     * below do the same.
     */
    public static boolean setRecording(SayHiRecordFragment fragment, boolean recording) {
        fragment.recording = recording;
        return recording;
    }

    public static void resetRecordState(SayHiRecordFragment fragment) {
        fragment.resetRecordingState();
    }

    /**
     * Starts the button's press animation and label change through playReleaseAnimation.
     */
    public static void startTimer(SayHiRecordFragment fragment) {
        fragment.playReleaseAnimation();
    }

    /**
     * Only restores the button's label and transform; the other views keep their state.
     */
    public static void showRecordedState(SayHiRecordFragment fragment) {
        fragment.resetRecordButton();
    }

    /**
     * True when the point falls outside the bounds computed in isTouchOutside.
     */
    public static boolean isTouchInCancelArea(SayHiRecordFragment fragment, int x, int y) {
        return fragment.isTouchOutside(x, y);
    }

    public static AudioRecorder getRecorder(SayHiRecordFragment fragment) {
        return fragment.recorder;
    }

    public static long getRecordDuration(SayHiRecordFragment fragment) {
        return fragment.recordDuration;
    }

    public static long setRecordDuration(SayHiRecordFragment fragment, long recordDuration) {
        fragment.recordDuration = recordDuration;
        return recordDuration;
    }

    public static String getRecordPath(SayHiRecordFragment fragment) {
        return fragment.file;
    }

    public static String setRecordPath(SayHiRecordFragment fragment, String path) {
        fragment.file = path;
        return path;
    }

    public static String getTargetId(SayHiRecordFragment fragment) {
        return fragment.podcastId;
    }

    public static MessageDialog getUploadDialog(SayHiRecordFragment fragment) {
        return fragment.recordResult;
    }

    public static MessageDialog setUploadDialog(SayHiRecordFragment fragment, MessageDialog dialog) {
        fragment.recordResult = dialog;
        return dialog;
    }

    public static OtherAudioPlayManager.StateListener getPlayListener(SayHiRecordFragment fragment) {
        return fragment.recordListener;
    }

    public static OtherAudioPlayManager.StateListener setPlayListener(SayHiRecordFragment fragment, OtherAudioPlayManager.StateListener listener) {
        fragment.recordListener = listener;
        return listener;
    }

    public static String getRepeatMessage(SayHiRecordFragment fragment) {
        return fragment.discardMessage;
    }

    public static int getRecordType(SayHiRecordFragment fragment) {
        return fragment.type;
    }

    /**
     * Returns the same type value as getRecordType.
     */
    public static int getShowCount(SayHiRecordFragment fragment) {
        return fragment.type;
    }

    @Override
    public Unbinder getBinder(Object target, View view) {
        // Supplies the binding object that ties the views to this fragment in place of reflection.
        return new RecordFragmentBinding((SayHiRecordFragment) target, view);
    }
}

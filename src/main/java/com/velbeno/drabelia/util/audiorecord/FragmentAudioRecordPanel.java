/*
 * Shows a bottom recording panel over the screen and drives a FragmentAudioRecorder from its
 * buttons. The public fields maxDuration, recordedDuration, maxSegments and outputFile are read in
 * onCreateView, so they must be set before the view is created. onCreateView builds the drawables,
 * configures the recorder and wires player callbacks into the tip text, time label and progress
 * ring, while recorder events go to a RecorderCallbackAdapter. One control button switches between
 * recording, pausing and playback. Adopt asks the recorder to merge the clips, and abort, back
 * press or the abort button cancel and animate the panel away.
 */
package com.velbeno.drabelia.util.audiorecord;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.athena.widget.R;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;

import app.common.record.widget.drawable.AudioRecordListener;
import app.common.record.widget.drawable.AudioRecordPanelBinding;
import app.common.record.widget.drawable.BackKeyListener;
import app.common.record.widget.drawable.PanelAnimationListener;
import app.common.record.widget.drawable.PulseRippleDrawable;
import app.common.record.widget.drawable.RecorderCallbackAdapter;
import app.common.record.widget.drawable.SegmentProgressDrawable;
import app.common.record.widget.drawable.WaveLoadingDrawable;
import app.ViewUtils;
import app.base.BackPressHandler;
import app.core.main.ui.widget.drawable.LoadingDrawable;

import java.io.File;

public class FragmentAudioRecordPanel extends Fragment implements ViewBindingProvider {
    /**
     * Passed to the recorder, where a negative value means no time limit, and used as the
     * denominator of the playback progress ring.
     */
    public long maxDuration = -1;
    /**
     * Length in milliseconds of outputFile; it becomes the first segment's duration and the
     * initial time label.
     */
    public long recordedDuration;
    /**
     * Zero or less means the recorder places no cap on the number of segments.
     */
    public int maxSegments;
    /**
     * Base value for the playback time label, which shows this minus the playback progress.
     */
    public long countdownDuration = 0;

    @BindView(R.id.record_panel)
    public View mPanel;
    @BindView(R.id.shader)
    public View mShader;
    @BindView(R.id.control)
    public View mControlLayout;
    @BindView(R.id.voice)
    public ImageView mControl;
    @BindView(R.id.control_icon)
    public ImageView mControlIcon;
    @BindView(R.id.delete)
    public View mDelete;
    @BindView(R.id.adopt)
    public ImageView mAdopt;
    @BindView(R.id.time)
    public TextView mTime;
    @BindView(R.id.tips)
    public TextView mTip;

    /**
     * An earlier recording to continue from; null starts with no segments.
     */
    public File outputFile;
    public AudioRecordListener mListener;

    public FragmentAudioRecorder mRecorder;
    public SegmentProgressDrawable mProgress;
    public WaveLoadingDrawable waveDrawable;
    public PulseRippleDrawable backgroundDrawable;

    // Accessors used by the panel's helper classes.
    public static WaveLoadingDrawable getWaveDrawable(FragmentAudioRecordPanel panel) {
        return panel.waveDrawable;
    }

    public static PulseRippleDrawable getBackgroundDrawable(FragmentAudioRecordPanel panel) {
        return panel.backgroundDrawable;
    }

    public static SegmentProgressDrawable getProgress(FragmentAudioRecordPanel panel) {
        return panel.mProgress;
    }

    public static void dismiss(FragmentAudioRecordPanel panel) {
        panel.dismiss();
    }

    public static String formatTime(FragmentAudioRecordPanel panel, long millis) {
        return panel.formatTime(millis);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fades the dim layer in over 200 ms, and setFillBefore keeps it transparent until the
        // animation begins.
        Animation shaderAnimation = new AlphaAnimation(0.f, 1.f);
        shaderAnimation.setDuration(200);
        shaderAnimation.setFillBefore(true);
        mShader.startAnimation(shaderAnimation);

        // Slides the panel up from one panel height below its resting place.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        mPanel.startAnimation(animation);

        // The back handler is only registered when the host is a BaseActivity, matching the
        // removal in onDestroyView.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addBackPressHandler(backPressListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container, since the fragment manager adds the returned view itself.
        final View view = inflater.inflate(com.kuaishou.athena.R.layout.layout_audio_record_panel, container, false);
        ButterKnife.bind(this, view);

        Resources resources = getActivity().getResources();
        waveDrawable = new WaveLoadingDrawable(getActivity());
        backgroundDrawable = new PulseRippleDrawable(getActivity());
        // The pulse ripple sits behind the control while the segment progress ring is drawn as the
        // control's image.
        mControlLayout.setBackgroundDrawable(backgroundDrawable);
        mProgress = new SegmentProgressDrawable();
        mProgress.setStrokeWidth(ViewUtils.dip2px(getActivity(), 3));
        mProgress.setColors(resources.getColor(com.kuaishou.athena.R.color.h_x_9cc), 0, 0xFF222222);
        mControl.setImageDrawable(mProgress);

        // Empty click listeners consume taps on the overlay and the panel so they don't reach the
        // views underneath.
        view.setOnClickListener(v -> {});
        mPanel.setOnClickListener(v -> {});
        mControl.setEnabled(false);
        mRecorder = new FragmentAudioRecorder();

        // Any failure to get a wake lock is ignored; the recorder checks for a null wake lock
        // before using it.
        try {
            PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
            mRecorder.setWakeLock(pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                    PowerManager.ON_AFTER_RELEASE, "bengdi:record"));
        } catch (Exception ignored) {
        }

        // Clips are named from this base plus a timestamp and index, and the merged result uses
        // the base name itself.
        mRecorder
                .setOutputPath(KwaiApp.TMP_DIR.getAbsolutePath(), "record-" + hashCode() + ".mp4")
                .setMaxDuration(maxDuration)
                .setInitialFile(outputFile, recordedDuration)
                .setMaxSegments(maxSegments);
        // The playback callback hops to the UI thread before touching views.
        mRecorder.getPlayer().setListener(playing -> getActivity().runOnUiThread(() -> {
            if (playing) {
                mTip.setText(com.kuaishou.athena.R.string.sv_click_play_listen);
                mControlIcon.setImageDrawable(waveDrawable);
                waveDrawable.start();
                backgroundDrawable.start();
            } else {
                // A selected control icon means the panel is in playback mode, so the tip offers
                // to continue recording instead of the long-press hint.
                if (mControlIcon.isSelected()) {
                    mTip.setText(com.kuaishou.athena.R.string.sv_click_record_continue);
                } else {
                    mTip.setText(mTip.getContext().getString(com.kuaishou.athena.R.string.sv_long_press_record));
                }
                mTime.setText(formatTime(countdownDuration));
                mControlIcon.setImageResource(com.kuaishou.athena.R.drawable.bg_audio_play0);
                backgroundDrawable.stop();
            }
            if (!playing) {
                mProgress.play().stop();
            }
        }));
        // During playback the label counts down and the ring shows progress as a share of
        // maxDuration, e.g. 3000 ms of 60000 ms gives 5.
        mRecorder.getPlayer().setProgressListener((progress) -> {
            mTime.setText(formatTime(countdownDuration - progress));
            mProgress.play().setProgress(progress * 100.0f / maxDuration);
        });
        mTime.setText(formatTime(recordedDuration));
        mTip.setText(mTip.getContext().getString(com.kuaishou.athena.R.string.sv_long_press_record));
        // setListener at once reports the current status and any initial segment, so the adapter
        // is told about outputFile right here.
        mRecorder.setListener(new RecorderCallbackAdapter(this));
        // The root view must be focusable for its key listener to receive keys; onResume requests
        // focus for it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new BackKeyListener(this));
        return view;
    }

    /**
     * Consumes the back press and treats it as a cancel.
     */
    public BackPressHandler backPressListener = () -> {
        abort();
        return true;
    };

    @OnClick(R.id.abort)
    public void abort() {
        mRecorder.getPlayer().stop();
        mRecorder.abort();
        if (mListener != null) {
            mListener.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.adopt)
    public void adopt() {
        LoadingDrawable drawable = new LoadingDrawable();
        mAdopt.setImageDrawable(drawable);
        mRecorder.getPlayer().stop();
        mDelete.setEnabled(false);
        mControl.setEnabled(false);
        mRecorder.finish();
    }

    @OnClick(R.id.delete)
    public void delete() {
        mRecorder.getPlayer().stop();
        mRecorder.deleteLastSegment();
    }

    @OnClick(R.id.voice)
    public void control() {
        if (mControlIcon.isSelected()) {
            play();
        } else if (mControl.isSelected()) {
            mControl.setSelected(false);
            mRecorder.pause();
        } else {
            mControl.setSelected(true);
            mRecorder.start();
        }
    }

    /**
     * Toggles playback of the recorded segments and resets the progress ring when stopping.
     */
    private void play() {
        if (mRecorder.getPlayer().isPlaying()) {
            mRecorder.getPlayer().stop();
            mProgress.play().stop();
        } else {
            mRecorder.getPlayer().play();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback so it doesn't outlive the view, and unregisters the back handler added in
        // onViewCreated.
        mRecorder.getPlayer().stop();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removeBackPressHandler(backPressListener);
        }
    }

    /**
     * Converts milliseconds to whole seconds rounded up with a trailing double quote, e.g. 1500
     * gives 2" and 0 gives 0".
     */
    private String formatTime(long seconds) {
        return String.format("%d\"", (long) Math.ceil(seconds / 1000.0));
    }

    /**
     * Fades the dim layer and slides the panel down, with setFillAfter keeping both hidden;
     * PanelAnimationListener receives the end of the slide.
     */
    private void dismiss() {
        Animation dimAnim = new AlphaAnimation(1, 0);
        dimAnim.setDuration(250);
        dimAnim.setFillAfter(true);
        mShader.startAnimation(dimAnim);

        Animation slideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        slideAnim.setDuration(250);
        slideAnim.setFillAfter(true);
        slideAnim.setAnimationListener(new PanelAnimationListener(this));
        mPanel.startAnimation(slideAnim);
    }

    @Override
    public Unbinder getBinder(Object target, View source) {
        return new AudioRecordPanelBinding((FragmentAudioRecordPanel) target, source);
    }
}

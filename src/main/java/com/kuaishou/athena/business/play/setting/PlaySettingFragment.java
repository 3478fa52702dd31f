/*
 * Builds the playback settings panel once its view exists. It loads a blurred background from the
 * optional URL argument, preselects the speed capsule from the last saved speed and the timer
 * capsule from AudioPlayManager's timerType, and shows the noise and voice toggles when special
 * effects are enabled. Timer state is shared through the AudioPlayManager singleton's timerType
 * and sleepEndTime. A 1000ms TimerHandler drives the countdown text through
 * PlaySettingCountDownTimer. Outside code reaches the private countdown methods through the static
 * stopFromFragment and refreshFromFragment. The ticker is stopped in onDestroy.
 */
package com.kuaishou.athena.business.play.setting;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.widget.CapsuleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.TimerHandler;
import app.audio.player.AudioPlayManager;
import app.base.BaseFragment;
import app.log2.SpaceShipLog;
import app.log3.ShowLogger;
import app.main.AppPrefs;
import app.play.setting.listener.PlaySettingCloseListener;
import app.play.setting.listener.PlaySettingCountDownTimer;
import app.play.setting.listener.PlaySettingNoiseClickListener;
import app.play.setting.listener.PlaySettingSpeedListener;
import app.play.setting.listener.PlaySettingTimerListener;
import app.play.setting.listener.PlaySettingViewBinding;
import app.play.setting.listener.PlaySettingVoiceClickListener;
import app.util2.BlurPostprocessor;
import app.util2.DateUtils;
import app.util2.FontLoader;
import app.util2.ViewClickUtils;

import java.util.HashMap;
import java.util.Map;

public class PlaySettingFragment extends BaseFragment implements ViewBindingProvider {
    public static final String IMAGE_BG_KEY = "image_bg";
    /**
     * Maps each timer minute key to the entry at the same index of the string array read in
     * onViewCreated; the capacity of 5 matches keys.
     */
    public Map<Integer, String> map = new HashMap<>(5);
    /**
     * Timer values in capsule order, so capsule index i stands for keys[i]; the value 1 is the
     * play-to-end-of-current type that updateCountDown handles separately.
     */
    public int[] keys = {60, 45, 30, 15, 1};
    /**
     * Six labels: the five keys in the same order, then the off choice at index 5, the index
     * selected when no key matches.
     */
    public String[] timerLabels = {
            "60min", "45min", "30min",
            "15min", "当前完成", "不开启"
    };
    @BindView(R.id.root)
    public View rootView;
    @BindView(R.id.ePg)
    public TextView tvCountDown;
    @BindView(R.id.eCg)
    public CapsuleView speedCapsuleView;

    @BindView(R.id.fCg)
    public CapsuleView timerCapsuleView;

    @BindView(R.id.YEg)
    public KwaiImageView imageBg;

    @BindView(R.id.BQg)
    public TextView tvNoiseAi;

    @BindView(R.id.PSg)
    public TextView tvVoice;

    @BindView(R.id.tKg)
    public View maskNoise;

    @BindView(R.id.rKg)
    public View maskBottomNoise;


    @BindView(R.id.uKg)
    public View maskVoice;

    @BindView(R.id.sKg)
    public View maskBottomVoice;


    /**
     * Set from the arguments in onCreateView and read in onViewCreated, which runs later.
     */
    public String imageBgUrl;


    /**
     * Ticks every 1000ms into a callback that receives this fragment.
     */
    public TimerHandler countDownTimer = new TimerHandler(1000L, new PlaySettingCountDownTimer(this));

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nWg, container, false);
        ButterKnife.bind(this, root);
        if (getArguments() != null) {
            // A missing argument leaves the URL null, and the background request is then skipped.
            imageBgUrl = getArguments().getString(IMAGE_BG_KEY);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it does not keep calling back into a destroyed fragment.
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ShowLogger.showLog("PANEL_PLAY_SETTINGS");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(imageBgUrl)) {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imageBgUrl))
                    .setPostprocessor(new BlurPostprocessor(250)).build();
            imageBg.setImageRequest(request);
        }

        String[] entries = getResources().getStringArray(R.array.Tgg);
        // A length mismatch ends setup here, so the speed and timer capsules, the countdown, the
        // root click and the effect toggles are all left unconfigured.
        if (entries.length != keys.length) {
            return;
        }
        for (int i = 0; i < entries.length; i++) {
            map.put(keys[i], entries[i]);
        }
        // Index 3 ("1.3") is kept when the saved speed matches no entry. Example: a saved 1.0f
        // becomes "1.0" and selects index 6; a saved 1.25f becomes "1.25", matches nothing, and
        // stays at 3.
        int defaultIndex = 3;
        String defaultSpeed = String.valueOf(AppPrefs.getLastAudioSpeed());
        // Speeds run from fastest to slowest; the listener gets the same array, so capsule index
        // and array index line up.
        String[] speedData = new String[]{"2.0", "1.7", "1.5", "1.3", "1.2", "1.1", "1.0", "0.8", "0.5"};
        for (int i = 0; i < speedData.length; i++) {
            if (TextUtils.equals(speedData[i], defaultSpeed)) {
                defaultIndex = i;
                break;
            }
        }
        Typeface typeface = FontLoader.loadNumberFont(getContext());
        speedCapsuleView.setFont(typeface);
        speedCapsuleView.setScrollOutEnable(false);
        speedCapsuleView.selectIndex(defaultIndex);
        speedCapsuleView.setListener(new PlaySettingSpeedListener(this, speedData));


        // Example: a timerType of 30 matches keys[2], so capsule index 2 is selected and the loop
        // stops.
        boolean selectIndex = false;
        for (int i = 0; i < keys.length; i++) {
            // 默认选中上次选择的
            if (AudioPlayManager.getInstance().timerType == keys[i]) {
                SpaceShipLog.d("PlaySettingFragment", "timer get index  " + i);
                selectIndex = true;
                timerCapsuleView.selectIndex(i);
                break;
            }
        }
        // entries.length is 5 here, the slot right after the five keys, which is the off label.
        if (!selectIndex) {
            // 默认选中【不开启】
            timerCapsuleView.selectIndex(entries.length);
        }
        timerCapsuleView.setFakeBoldText(true);
        timerCapsuleView.setScrollOutEnable(true);
        timerCapsuleView.setListener(new PlaySettingTimerListener(this));
        // start count down if necessary
        updateCountDown();
        rootView.setOnClickListener(new PlaySettingCloseListener(this));

        // set special effects
        if (AppPrefs.getEnableSpecialEffects()) {

            boolean noiseState = AppPrefs.getEnableLowNoise();
            tvNoiseAi.setSelected(noiseState);
            maskNoise.setVisibility(noiseState ? View.VISIBLE : View.GONE);
            // The text is opaque black when on and white at alpha 0x4D (about 30%) when off; the
            // mask is visible only when on.
            tvNoiseAi.setTextColor(Color.parseColor(noiseState ? "#FF000000" : "#4DFFFFFF"));
            PlaySettingNoiseClickListener noiseListener = new PlaySettingNoiseClickListener(this);
            // Both the mask and the bottom mask share one listener, so tapping either area toggles
            // the same setting.
            ViewClickUtils.bindClick(maskNoise, noiseListener);
            ViewClickUtils.bindClick(maskBottomNoise, noiseListener);


            boolean voiceState = AppPrefs.getEnableEnhanceAudio();
            tvVoice.setSelected(voiceState);
            maskVoice.setVisibility(voiceState ? View.VISIBLE : View.GONE);
            tvVoice.setTextColor(Color.parseColor(voiceState ? "#FF000000" : "#4DFFFFFF"));
            PlaySettingVoiceClickListener voiceClickListener = new PlaySettingVoiceClickListener(this);
            ViewClickUtils.bindClick(maskVoice, voiceClickListener);
            ViewClickUtils.bindClick(maskBottomVoice, voiceClickListener);

        } else {
            // disable
            maskBottomVoice.setVisibility(View.GONE);
            maskBottomNoise.setVisibility(View.GONE);
            maskVoice.setVisibility(View.GONE);
            maskNoise.setVisibility(View.GONE);
            tvNoiseAi.setVisibility(View.GONE);
            tvVoice.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) speedCapsuleView.getLayoutParams()).leftMargin = 0;
        }


    }

    /**
     * Always rewrites sleepEndTime as now plus remained, even when remained is not positive. When
     * back is true, the ticker runs only while audio is playing; when back is false, it always
     * runs. Example: 90000 remaining sets the end 90 s ahead and shows the formatted duration.
     */
    private void startCountDown(long remained, boolean back) {
        AudioPlayManager.getInstance().sleepEndTime = System.currentTimeMillis() + remained;
        if (remained > 0) {
            tvCountDown.setText(String.format("%s后，将暂停播放", DateUtils.formatDurationHms(remained)));
            if (countDownTimer != null && (!back || AudioPlayManager.getInstance().isPlaying())) {
                countDownTimer.start();
            } else {
                if (countDownTimer != null) {
                    countDownTimer.stop();
                }
            }
            tvCountDown.setVisibility(View.VISIBLE);
        } else {
            // A zero or negative remainder hides the countdown and leaves the ticker in its
            // current state.
            tvCountDown.setVisibility(View.GONE);
        }
    }

    private void updateCountDown() {
        // 类型1：播放完当前内容后暂停，剩余时间取当前内容的剩余时长
        if (AudioPlayManager.getInstance().timerType == 1) {
            // Type 1 counts down the rest of the current content, duration minus curDuration,
            // which requires currentTask and its playInfo to be non-null.
            startCountDown(AudioPlayManager.getInstance().currentTask.playInfo.duration - AudioPlayManager.getInstance().currentTask.playInfo.curDuration, true);
            return;
        }
        // Other types count down to the stored end time. Passing end minus now makes
        // startCountDown store the same end time again. If that time has passed, the remainder is
        // negative and the text is hidden.
        startCountDown(AudioPlayManager.getInstance().sleepEndTime - System.currentTimeMillis(), false);
    }

    private void stopMonitor() {
        tvCountDown.setVisibility(View.GONE);
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    /**
     * Static wrappers give code outside this class access to the private stopMonitor and
     * updateCountDown.
     */
    public static void stopFromFragment(PlaySettingFragment fragment) {
        fragment.stopMonitor();
    }

    public static void refreshFromFragment(PlaySettingFragment fragment) {
        fragment.updateCountDown();
    }

    @Override
    public Unbinder getBinder(Object target, View root) {
        return new PlaySettingViewBinding((PlaySettingFragment) target, root);
    }

}

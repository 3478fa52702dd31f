/*
 * Runs the transport controls of the player detail screen: the play/pause toggle with its Lottie
 * animation, the skip-back and skip-forward buttons, and a seek bar that maps MAX_PROGRESS steps
 * onto the episode duration. onBind wires the click listeners and registers playerListener with
 * AudioPlayManager; onDestroy unregisters it and clears animator listeners, so the two calls must
 * pair. While the user drags, ProgressListener fades the title area, shows a time readout and
 * seeks on release. The dragging and userToggled flags and the static accessors let the separate
 * listener classes read and drive this state, including the loading dot that showLoading puts at
 * the seek position.
 */
package com.kuaishou.athena.business.play.presenter;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;
import com.kuaishou.athena.widget.round.RoundFrameLayout;
import com.kuaishou.athena.widget.seekbar.LimitedMarkableSeekBar;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.main.AppPrefs;
import app.feed.presenter.TrackedPresenter;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.player.callback.AudioPlayerListener;
import app.play.binding.AudioTaskInjector;
import app.play.binding.EpisodeDetailClickListener;
import app.play.binding.PlayListClickListener;
import app.play.binding.PlayerCallback;
import app.play.binding.PlayerDetailControllerBinding;
import app.play.binding.RemoveOverlayAnimatorListener;
import app.play.binding.SettingClickListener;
import app.play.binding.SkipClickListener;
import app.play.binding.StartAnimationListener;
import app.play.binding.StatusAnimatorListener;
import app.log3.TaskEvent;
import app.util2.DateUtils;
import app.util2.FontLoader;
import app.util2.ViewClickUtils;
import app.util.ui.AppUtils;
import app.log2.SpaceShipLog;

import java.util.HashMap;
import java.util.Map;

public class PlayerDetailControllerPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

    @TagName
    public AudioTask audioTask;

    @BindView(R.id.ivStatus)
    public ImageView ivStatus;

    @BindView(R.id.tvDuration)
    public TextView tvDuration;

    @BindView(R.id.tv_seek)
    public TextView tvSeek;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.seekbar)
    public LimitedMarkableSeekBar seekBar;
    @BindView(R.id.loading_container)
    public View loadingContainer;
    @BindView(R.id.root)
    public ConstraintLayout rootView;

    @BindView(R.id.iv_detail)
    public ImageView ivDetail;

    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.iv_setting_tip)
    public ImageView ivSettingTip;
    @BindView(R.id.iv_list)
    public ImageView ivList;

    @BindView(R.id.ivDrop)
    public ImageView ivDrop;
    @BindView(R.id.tvDropTitle)
    public TextView tvSubscribe;

    @BindView(R.id.tv_podcaster)
    public TextView tvPodcaster;

    @BindView(R.id.tv_current_position)
    public TextView tvCurPosition;
    @BindView(R.id.play_lottie)
    public KwaiLottieAnimationView playLottieAnimationView;

    /**
     * Built from this presenter at construction; the same instance is added in onBind and removed
     * in onDestroy, so removal matches it.
     */
    public AudioPlayerListener playerListener = new PlayerCallback(this);
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; other classes reach it through
     * setDragging and isDragging.
     */
    public boolean dragging;
    /**
     * Set to true by the status button click and readable through isUserToggled and
     * setUserToggled; this class never clears it.
     */
    public boolean userToggled;
    /**
     * Holds only the latest loading animation; showLoading drops the previous set's listeners
     * before replacing it.
     */
    public AnimatorSet animatorSet;
    /**
     * Seek bar resolution: progress runs from 0 to 10000, and 10000 stands for the full duration.
     */
    public static final int MAX_PROGRESS = 10000;

    @OnClick({R.id.back})
    public void back() {
        // Passes 15000 ms to the play manager and then reports a FUNCTION_BUTTON event with
        // click_area backward_15s.
        AudioPlayManager.getInstance().setBufferPosition(15000L);
        Bundle params = new Bundle();
        params.putString("click_area", "backward_15s");
        TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", params);
    }

    @OnClick({R.id.going})
    public void going() {
        // Passes 30000 ms to setPlayPosition, then logs the forward_30s click under the same event
        // name as back.
        AudioPlayManager.getInstance().setPlayPosition(30000L);
        Bundle params = new Bundle();
        params.putString("click_area", "forward_30s");
        TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", params);
    }

    @Override
    public void onDestroy() {
        AudioPlayManager.getInstance().removeListener(playerListener);
        if (playLottieAnimationView != null) {
            playLottieAnimationView.removeAllAnimatorListeners();
        }
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
        }
        // Unlike the Lottie view and the animator set, seekBar is not null-checked, so it must
        // have been bound before destroy.
        seekBar.destroy();
    }

    @Override
    public void onBind() {
        tvSeek.setTypeface(FontLoader.loadNumberFont(getActivity()));

        ViewClickUtils.setOnClick(tvTitle, new EpisodeDetailClickListener(this));
        if (AppPrefs.getShowPlaySettingTip()) {
            ivSettingTip.setVisibility(View.VISIBLE);
        } else {
            ivSettingTip.setVisibility(View.GONE);
        }
        ViewClickUtils.setOnClick(ivSetting, new SettingClickListener(this));
        ViewClickUtils.setOnClick(ivList, new PlayListClickListener(this));
        ViewClickUtils.setOnClick(ivDrop, new SkipClickListener(this));

        // toggle runs first, so isPlaying already reflects the new state: a switch to playing
        // loads the play-to-pause animation, otherwise the reverse one.
        ViewClickUtils.onClick(ivStatus, 500L, view -> {
            userToggled = true;
            AudioPlayManager.getInstance().toggle();
            if (AudioPlayManager.getInstance().isPlaying()) {
                playLottieAnimationView.setAnimation("player_play_pause.json");
            } else {
                playLottieAnimationView.setAnimation("player_pause_play.json");
            }
            // Clearing listeners before adding one keeps repeated clicks from stacking
            // StatusAnimatorListener instances on the shared Lottie view.
            playLottieAnimationView.removeAllAnimatorListeners();
            playLottieAnimationView.addAnimatorListener(new StatusAnimatorListener(this));
            playLottieAnimationView.setVisibility(View.VISIBLE);
            playLottieAnimationView.playAnimation();
        });

        seekBar.setMax(MAX_PROGRESS);
        // The float division keeps the fraction. For example, curDuration 30000 and duration
        // 120000 give 0.25, which sets progress 2500 out of 10000.
        float progress = 1f * audioTask.playInfo.curDuration / audioTask.playInfo.duration;
        seekBar.setProgress((int) (progress * MAX_PROGRESS));
        seekBar.setListener(new ProgressListener());
        AudioPlayManager.getInstance().addListener(playerListener);
        // The initial icon is chosen once from the current play state; later changes reach this
        // presenter through playerListener.
        ivStatus.setImageResource(AudioPlayManager.getInstance().isPlaying() ? R.drawable.ic_status_playing : R.drawable.ic_status_paused);
    }

    class ProgressListener implements LimitedMarkableSeekBar.SeekBarListener {
        /**
         * Computed once in the constructor, so the readout's total uses the duration as it was at
         * onBind.
         */
        public String durationText;
        public long dragStartPosition;

        public ProgressListener() {
            this.durationText = DateUtils.formatElapsed(audioTask.playInfo.duration);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic progress updates skip the readout, so only user drags change tvSeek and
            // tvCurPosition here.
            if (fromUser) {
                try {
                    showSeekViews();
                    String elapsed = DateUtils.formatElapsed(toMillis(seekBar.getProgress()));
                    tvSeek.setText(String.format("%s / %s", elapsed, durationText));
                    tvCurPosition.setText(elapsed);
                } catch (Exception e) {
                    e.printStackTrace();
                    SpaceShipLog.e("Seek onProgressChanged", e.getMessage());
                    for (StackTraceElement s : e.getStackTrace()) {
                        SpaceShipLog.e("Seek onProgressChanged", s.toString());
                    }
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            SpaceShipLog.d("seekbar onStartTrackingTouch");
            dragging = true;
            // Remembers where the drag began so onStopTrackingTouch can report both ends of the
            // jump.
            dragStartPosition = toMillis(seekBar.getProgress());
            // Any loading dot is removed when a drag starts, so it never sits at a stale seek
            // position.
            removeOverlay();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The flag is cleared before seeking, so callbacks fired by seekTo already see that no
            // drag is in progress.
            dragging = false;
            hideSeekViews();
            long millis = toMillis(seekBar.getProgress());
            AudioPlayManager.getInstance().seekTo(millis);
            tvCurPosition.setText(DateUtils.formatElapsed(millis));
            SpaceShipLog.d("seekbar onStopTrackingTouch", "progress  " + seekBar.getProgress());
            Bundle params = new Bundle();
            params.putLong("from", dragStartPosition);
            params.putLong("to", millis);
            TaskEvent.sendTaskWithParams("TIMELINE_BUTTON", params);
        }
    }

    /**
     * Converts a progress step to a playback position in ms, keeping it short of the exact end.
     * For duration 60000, progress 5000 gives 30000; progress 10000 gives 60000, which equals
     * duration and becomes 59000. When duration is 1000 ms or less, 1000 is not subtracted and the
     * end value stays as it is.
     */
    private long toMillis(int progress) {
        long duration = audioTask.playInfo.duration;
        long millis = (long) (1f * progress / MAX_PROGRESS * duration);
        if (millis == duration) {
            millis = duration - 1000 > 0 ? duration - 1000 : duration;
        }
        return millis;
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new AudioTaskInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always has one entry keyed by this class; its value is an AudioTaskInjector only
        // for the "injector" tag, otherwise null.
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(PlayerDetailControllerPresenter.class, new AudioTaskInjector());
        } else {
            objectMap.put(PlayerDetailControllerPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public Unbinder getBinder(Object targetObject, View source) {
        // A targetObject of any other type makes this cast throw ClassCastException.
        return new PlayerDetailControllerBinding((PlayerDetailControllerPresenter) targetObject, source);
    }

    private void removeOverlay() {
        // Safe to call with no overlay or before binding; both references must be non-null before
        // the view is removed.
        if (rootView != null && overlayLayout != null) {
            rootView.removeView(overlayLayout);
        }
    }

    /**
     * The loading dot currently added to rootView, or null; showLoading replaces it with a new
     * view on each call.
     */
    public RoundFrameLayout overlayLayout;

    private void fadeOutOverlay() {
        if (rootView != null && overlayLayout != null) {
            // The 280 ms fade runs from fully opaque to transparent; the listener receives the
            // animator so it can act when the fade ends.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(overlayLayout, View.ALPHA, 1, 0);
            alpha.setDuration(280);
            alpha.addListener(new RemoveOverlayAnimatorListener(this, alpha));
            alpha.start();
        }
    }

    /**
     * Undoes showSeekViews: it clears and hides the readout and brings the four faded views back
     * to full alpha.
     */
    private void hideSeekViews() {
        tvSeek.setText("");
        tvSeek.setVisibility(View.GONE);
        tvTitle.setAlpha(1f);
        tvPodcaster.setAlpha(1f);
        ivDetail.setAlpha(1f);
        tvSubscribe.setAlpha(1f);
    }

    private void showSeekViews() {
        tvSeek.setVisibility(View.VISIBLE);
        // Alpha 0 rather than GONE keeps these views in the layout, so the constraint layout does
        // not shift while the user drags.
        tvTitle.setAlpha(0f);
        tvPodcaster.setAlpha(0f);
        ivDetail.setAlpha(0f);
        tvSubscribe.setAlpha(0f);
    }

    private void showLoading() {
        //先清除前一个
        removeOverlay();
        if (rootView != null) {
            overlayLayout = new RoundFrameLayout(rootView.getContext(), null);
            View bgLayout = new View(rootView.getContext());
            bgLayout.setBackgroundColor(0xFFFF5905);
            // The coloured child fills the rounded frame, so the frame's corner radius shapes the
            // dot's colour.
            overlayLayout.addView(bgLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            overlayLayout.setRoundLayoutRadius(AppUtils.dipToPx(3));
            ConstraintLayout.LayoutParams params =
                    new ConstraintLayout.LayoutParams(AppUtils.dipToPx(6), AppUtils.dipToPx(6));
            params.leftToLeft = R.id.root;
            params.topToTop = R.id.root;
            int top = seekBar.getTop();
            int bottom = seekBar.getBottom();
            // The dot is 6 dp tall, so subtracting 3 dp from the seek bar's vertical midpoint
            // centres it on the track.
            params.topMargin = (top + bottom) / 2 - AppUtils.dipToPx(3);
            int startX = seekBar.getLeft();
            int end = seekBar.getPaddingLeft();
            int seekWidth = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
            // The dot is centred over the current progress inside the padded track. Example: left
            // 20, paddingLeft 10, width 220 and paddingRight 10 give a track 200 wide; progress
            // 5000 adds 100, so the margin is 130 px minus 3 dp.
            params.leftMargin = startX + end + (int) (1f * seekBar.getProgress() / MAX_PROGRESS * seekWidth) - AppUtils.dipToPx(3);
            rootView.addView(overlayLayout, params);
            ValueAnimator bgColorAnim1 =
                    ObjectAnimator.ofInt(bgLayout, "backgroundColor", 0xFFFF5905, 0xFF000000);
            bgColorAnim1.setInterpolator(new AccelerateInterpolator());
            bgColorAnim1.setEvaluator(new ArgbEvaluator());
            ValueAnimator bgColorAnim2 =
                    ObjectAnimator.ofInt(bgLayout, "backgroundColor", 0xFF000000, 0xFFFF5905);
            bgColorAnim2.setInterpolator(new DecelerateInterpolator());
            bgColorAnim2.setEvaluator(new ArgbEvaluator());
            // Dropping the old set's listeners first keeps its StartAnimationListener from firing
            // for a dot that has been replaced.
            if (animatorSet != null) {
                animatorSet.removeAllListeners();
                animatorSet = null;
            }
            animatorSet = new AnimatorSet();
            // AnimatorSet.setDuration applies to each child, so the two colour sweeps run for 1000
            // ms each, one after the other.
            animatorSet.setDuration(1000);
            animatorSet.addListener(new StartAnimationListener(this));
            animatorSet.playSequentially(bgColorAnim1, bgColorAnim2);
            animatorSet.start();
        }
    }

    // Accessors used by the listener classes bound to this presenter.
    public static boolean setDragging(PlayerDetailControllerPresenter playerDetailControllerPresenter, boolean dragging) {
        // Each setter stores the value on the given presenter and returns that same value
        // unchanged.
        playerDetailControllerPresenter.dragging = dragging;
        return dragging;
    }

    public static boolean isDragging(PlayerDetailControllerPresenter playerDetailControllerPresenter) {
        return playerDetailControllerPresenter.dragging;
    }

    public static boolean isUserToggled(PlayerDetailControllerPresenter playerDetailControllerPresenter) {
        return playerDetailControllerPresenter.userToggled;
    }

    /**
     * These trigger methods forward to the private helpers, so outside listeners run exactly the
     * same view logic as this class.
     */
    public static void triggerLoading(PlayerDetailControllerPresenter playerDetailControllerPresenter) {
        playerDetailControllerPresenter.showLoading();
    }

    public static void triggerFadeOut(PlayerDetailControllerPresenter playerDetailControllerPresenter) {
        playerDetailControllerPresenter.fadeOutOverlay();
    }

    public static AnimatorSet getAnimatorSet(PlayerDetailControllerPresenter playerDetailControllerPresenter) {
        return playerDetailControllerPresenter.animatorSet;
    }

    public static RoundFrameLayout getOverlayLayout(PlayerDetailControllerPresenter playerDetailControllerPresenter) {
        return playerDetailControllerPresenter.overlayLayout;
    }

    public static void triggerShowSeekViews(PlayerDetailControllerPresenter playerDetailControllerPresenter) {
        playerDetailControllerPresenter.showSeekViews();
    }

    public static void triggerRemoveOverlay(PlayerDetailControllerPresenter playerDetailControllerPresenter) {
        playerDetailControllerPresenter.removeOverlay();
    }

    public static void triggerHideSeekViews(PlayerDetailControllerPresenter playerDetailControllerPresenter) {
        playerDetailControllerPresenter.hideSeekViews();
    }

    /**
     * Delegates to toMillis, so callers get the same clamp just short of the end.
     */
    public static long progressToMillis(PlayerDetailControllerPresenter playerDetailControllerPresenter, int progress) {
        return playerDetailControllerPresenter.toMillis(progress);
    }

    public static boolean setUserToggled(PlayerDetailControllerPresenter playerDetailControllerPresenter, boolean toggled) {
        playerDetailControllerPresenter.userToggled = toggled;
        return toggled;
    }
}

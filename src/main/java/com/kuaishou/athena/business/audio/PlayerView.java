/*
 * A mini audio player bar that shows the current task's cover, its playback progress and a play or
 * loading icon, and flies a new item's cover onto itself. It follows the shared AudioPlayManager
 * through playerListener while attached and visible, and follows EventBus events for task changes,
 * added items and hide requests. A rounded background bitmap is drawn on a worker thread and
 * handed back on the main thread. bindActivity must run before startCoverFly or stopFlyAnimation,
 * because both read activityRef. The owner must call onDestroy to unregister from EventBus and
 * dispose the background work.
 */
package com.kuaishou.athena.business.audio;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import app.log2.SpaceShipLog;
import app.util.ThreadUtils;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.audio.player.ActivityEventConsumer;
import app.audio.model.AudioEventHolder;
import app.audio.model.OrderParams;
import app.audio.player.PlaylistClickListener;
import app.audio.player.PlayToggleClickListener;
import app.audio.player.PlayerActivityClickListener;
import app.audio.player.PlayerViewCallback;
import app.audio.player.CoverBitmapConsumer;
import app.audio.player.RotationUpdateListener;
import app.audio.player.DurationConsumer;
import app.audio.player.MiniPlayerAnimatorListener;
import app.audio.player.MiniPlayerIconAnimator;
import app.audio.player.AudioDataRepository;
import app.player.callback.AudioPlayerListener;
import app.util2.BitmapBlur;
import app.util2.AppUtils;
import app.util2.ResourceUtils;
import app.util2.ViewClickUtils;
import app.util2.RxUtils;
import app.util2.EventBusUtils;
import app.emotion.thread.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A horizontal LinearLayout whose child views come from one inflated layout. Public static
 * accessors near the end give outside code access to its private helpers and to busy, activityRef
 * and iconAnimatorSet.
 */
public class PlayerView extends LinearLayout {


    public static final String TAG = "PlayerView";
    public View mRootView;
    public ImageView iconView;
    public ProgressBar progressBar;

    public ImageView loadingView;
    public ImageView playIcon;
    public KwaiLottieAnimationView playLottieAnimationView;
    public KwaiLottieAnimationView flyAnimationView;
    /**
     * Spinner animator for loadingView. showLoading creates it once and reuses it afterwards; it
     * stays null until loading is first shown.
     */
    public ValueAnimator mAnimator;
    /**
     * Read and written only through isBusy and setBusy in this class.
     */
    public boolean busy;
    /**
     * The set is cancelled, stripped of listeners and cleared in stopFlyAnimation.
     */
    public AnimatorSet iconAnimatorSet;
    public KwaiImageView coverView;
    /**
     * Subscription for the background bitmap render, disposed in onDestroy.
     */
    public Disposable disposable;

    /**
     * startCoverFly runs only while this equals RESUME; the lifecycle error handler resets it to
     * null, which blocks the fly animation.
     */
    public ActivityEvent lifecycleEvent;
    /**
     * A weak reference, so the view does not keep the activity alive. It stays null until
     * bindActivity is called.
     */
    public WeakReference<RxFragmentActivity> activityRef;
    public PublishSubject<ActivityEvent> lifecycleSubject = PublishSubject.create();

    /**
     * A single instance, so that the addListener and removeListener calls refer to the same
     * object.
     */
    public AudioPlayerListener playerListener = new PlayerViewCallback(this);

    /**
     * Every constructor ends in init, so views, click handlers and EventBus registration are set
     * up the same way whichever one inflation uses.
     */
    public PlayerView(Context context) {
        super(context);
        init();
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Re-registers with the player and resumes the spinner that onDetachedFromWindow cancelled,
     * but only if the loading view is still showing.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AudioPlayManager.getInstance().addListener(playerListener);
        if (mAnimator != null && loadingView.getVisibility() == View.VISIBLE && !mAnimator.isRunning()) {
            mAnimator.start();
        }
    }

    /**
     * Stops player callbacks and the endless spinner while off screen. EventBus stays registered
     * until onDestroy.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AudioPlayManager.getInstance().removeListener(playerListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    /**
     * The layout must be inflated before the findViewById calls. The background render is started
     * before coverView is looked up; its result arrives later on the main thread through
     * observeOn.
     */
    private void init() {
        View.inflate(getContext(), R.layout.dZg, this);
        EventBusUtils.register(this);
        Drawable background = ThreadUtils.createBackground(getContext(), R.color.mmg, R.color.mmg, 78f);
        setBackground(background);
        disposable = createBlurBackground();
        coverView = findViewById(R.id.LLg);
        iconView = findViewById(R.id.ILg);
        progressBar = findViewById(R.id.zKg);
        mRootView = findViewById(R.id.pEg);
        playIcon = findViewById(R.id.iIg);
        loadingView = findViewById(R.id._Hg);
        flyAnimationView = findViewById(R.id.JLg);
        playLottieAnimationView = findViewById(R.id.iKg);

        PlaylistClickListener playlistClickListener = new PlaylistClickListener(this);
        // The fly view and the icon share one playlist listener and ignore repeat taps within 500
        // ms. The root click below has no debounce.
        ViewClickUtils.setDebouncedClick(flyAnimationView, 500, playlistClickListener);
        ViewClickUtils.setDebouncedClick(iconView, 500, playlistClickListener);
        ViewClickUtils.setDebouncedClick(playIcon, 500, new PlayToggleClickListener(this));
        ViewClickUtils.setClick(mRootView, new PlayerActivityClickListener(this));
    }

    // Draws the rounded, bordered background bitmap off the main thread.
    private Disposable createBlurBackground() {
        return Observable.create((ObservableEmitter<Bitmap> emitter) -> {

            // The bitmap size comes from two dimension resources. It is filled with the same color
            // as the view background at alpha 250 of 255.
            Bitmap bitmap = Bitmap.createBitmap(ResourceUtils.getDimensionPixelSize(R.dimen.Bog),
                    ResourceUtils.getDimensionPixelSize(R.dimen.Aog),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint.setColor(getResources().getColor(R.color.mmg));
            backgroundPaint.setAlpha(250);
            backgroundPaint.setStyle(Paint.Style.FILL);
            SpaceShipLog.e("miniPlayer", ("bitmap.getWidth():  " + bitmap.getWidth()));
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawRect(rect, backgroundPaint);
            // The rounded copy uses a corner radius of 280, and the border below uses the same
            // radius so that its stroke follows the corners.
            Bitmap shadowBitmap = BitmapBlur.toRoundedCorners(bitmap, bitmap.getWidth(), 280);

            Canvas shadowCanvas = new Canvas(shadowBitmap);
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(0xffe7e7e7);
            borderPaint.setStrokeWidth(AppUtils.dipToPx(0.5f));
            borderPaint.setStyle(Paint.Style.STROKE);
            shadowCanvas.drawRoundRect(new RectF(0, 0, shadowBitmap.getWidth(), shadowBitmap.getHeight()),
                    280, 280, borderPaint);
            // Only one bitmap is emitted and the stream never completes. CoverBitmapConsumer
            // receives it on the main thread, and errors are only logged.
            emitter.onNext(shadowBitmap);
        }).subscribeOn(Schedulers.ASYNC)
                .observeOn(Schedulers.MAIN)
                .subscribe(new CoverBitmapConsumer(this),
                        throwable -> SpaceShipLog.e("miniPlayer", "blurBitmap err:  " + throwable.getMessage()));
    }

    /**
     * Listener registration follows visibility, so a hidden bar gets no player callbacks.
     * setPlayInfo and onHideEvent both go through this override.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            AudioPlayManager.getInstance().addListener(playerListener);
        } else {
            AudioPlayManager.getInstance().removeListener(playerListener);
        }
    }

    /**
     * The progress is scaled to 0 to 100. For example, curDuration 30000 and duration 120000 give
     * 0.25, which sets the progress to 25.
     */
    private void updateProgress(AudioTask audioTask) {
        long curDuration = audioTask.playInfo.curDuration;
        long duration = audioTask.playInfo.duration;
        float progress = curDuration * 1f / duration * 1f;
        progressBar.setProgress((int) (100f * progress));
    }

    /**
     * Delivered on the main thread. Null holders or holders without a task are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskChangeEvent(OrderParams.TaskHolder taskHolder) {
        if (taskHolder != null && taskHolder.task != null) {
            AudioTask audioTask = taskHolder.task;
            setPlayInfo(audioTask);
        }
    }

    /**
     * Cancelling the spinner here keeps it from running behind the hidden loading view.
     */
    private void showPlayIcon() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        loadingView.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
    }

    /**
     * With no task or no playInfo, the bar hides and stops listening. Otherwise it shows, binds
     * the cover and picks the play icon from the manager's isPlaying state rather than from the
     * task.
     */
    public void setPlayInfo(AudioTask audioTask) {
        if (audioTask == null || audioTask.playInfo == null) {
            SpaceShipLog.e(TAG, "setPlayInfo audioTask is null , set gone");
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        if (coverView != null) {
            coverView.bindUrl(audioTask.playInfo.icon);
        }

        // When no position is known yet, the bar is reset to 0 and the duration is fetched by
        // itemId. DurationConsumer then receives the duration and the task on the main thread.
        if (audioTask.playInfo.curDuration > 0) {
            updateProgress(audioTask);
        } else {
            progressBar.setProgress(0);
            AudioDataRepository.getDurationByItemId(audioTask.playInfo.itemId).observeOn(Schedulers.MAIN).subscribe(new DurationConsumer(this, audioTask),
                    throwable -> {
                        SpaceShipLog.e(TAG, Log.getStackTraceString(throwable));
                    });
        }
        playIcon.setImageResource(AudioPlayManager.getInstance().isPlaying() ?
                R.drawable.Jyg : R.drawable.Kyg);

        SpaceShipLog.d(TAG, "playerview  progress  " + progressBar.getProgress());
        SpaceShipLog.d(TAG, "playerview  title  " + audioTask.playInfo.title);
    }

    /**
     * The animator goes from 0 to 360 linearly over 1000 ms and repeats forever, which is one full
     * turn per second. It is cancelled before start so that each call restarts from 0.
     */
    private void showLoading() {
        playIcon.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofInt(0, 360);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new RotationUpdateListener(this));
            mAnimator.setDuration(1000);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        if (mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator.start();
    }

    /**
     * startCoverFly silently ignores empty covers and any state other than resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTaskEvent(OrderParams.ItemCoverHolder itemCoverHolder) {
        startCoverFly(itemCoverHolder.cover);
    }

    /**
     * Resets the icon to its stopped state before hiding. Hiding also removes the player listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideEvent(AudioEventHolder.AudioEventEmpty audioEvent) {
        showPlayIcon();
        playIcon.setImageResource(R.drawable.Kyg);
        setVisibility(View.GONE);
        SpaceShipLog.e(TAG, "onHideEvent  set gone");
    }

    /**
     * Detaching does not call this, so the owner must call it or the view stays registered with
     * EventBus.
     */
    public void onDestroy() {
        EventBusUtils.unregister(this);
        RxUtils.dispose(disposable);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    // Stops the fly animation, removes the flying cover from the decor view and shows the icon again.
    public void stopFlyAnimation() {
        if (flyAnimationView != null) {
            flyAnimationView.cancelAnimation();
            flyAnimationView.setVisibility(View.GONE);
        }
        if (iconAnimatorSet != null) {
            iconAnimatorSet.cancel();
            iconAnimatorSet.removeAllListeners();
            iconAnimatorSet = null;
        }
        // activityRef.get() here assumes bindActivity has already run. The flying cover is found
        // through the tag that startCoverFly set on the decor view.
        Activity activity = activityRef.get();
        if (activity != null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            View flyingCover = (View) decorView.getTag(R.id.HLg);
            if (flyingCover != null) {
                decorView.removeView(flyingCover);
            }
        }
        iconView.setVisibility(View.VISIBLE);
    }

    /**
     * hide() exposes the subject as read-only, so callers can observe events but cannot emit them.
     */
    public final Observable<ActivityEvent> observeActivityEvents() {
        return lifecycleSubject.hide();
    }

    /**
     * The lifecycle stream ends at DESTROY. throttleLast passes on only the last event in each
     * one-second window, so quick transitions collapse into one. ActivityEventConsumer handles
     * events on the main thread.
     */
    @SuppressLint("CheckResult")
    public void bindActivity(RxFragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
        if (activityRef.get() != null) {
            activityRef.get()
                    .lifecycle()
                    .compose(activityRef.get().bindUntilEvent(ActivityEvent.DESTROY))
                    .throttleLast(1, TimeUnit.SECONDS)
                    .observeOn(Schedulers.MAIN)
                    .subscribe(new ActivityEventConsumer(this),
                            throwable -> {
                                lifecycleEvent = null;
                                SpaceShipLog.d("gcc", Log.getStackTraceString(throwable));
                            });
        }
    }

    /**
     * Adds a temporary KwaiImageView over the whole window at the mini icon's position and starts
     * the animation once the image is bound.
     */
    public void startCoverFly(String iconUrl) {
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        if (lifecycleEvent != ActivityEvent.RESUME) {// 非 RESUME 状态不支持该动画
            return;
        }

        if (flyAnimationView != null && activityRef.get() != null) {
            RxFragmentActivity activity = activityRef.get();
            flyAnimationView.removeAllAnimatorListeners();

            final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            flyAnimationView.addAnimatorListener(new MiniPlayerAnimatorListener(this, decorView));

            // The flying cover is a 48 dp square placed 76 dp above the icon. For example, at
            // density 3 with the icon at screen (40, 1800), it uses size 144 and offset 228,
            // giving margins of left 40 and top 1572.
            int size = AppUtils.dipToPx(48);

            int YOffset = AppUtils.dipToPx(76);
            final KwaiImageView kwaiImageView = new KwaiImageView(activity);
            // The tag lets stopFlyAnimation find and remove this view later.
            decorView.setTag(R.id.HLg, kwaiImageView);
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);

            int[] location = new int[2];
            iconView.getLocationOnScreen(location);
            layoutParams.leftMargin = location[0];
            layoutParams.topMargin = location[1] - YOffset;

            SpaceShipLog.d(TAG, ("iconView Y " + kwaiImageView.getY()));
            SpaceShipLog.d(TAG, "params.topMargin  " + layoutParams.topMargin);
            // Removes KwaiImageView children of the decor view left from earlier flights before
            // adding the new one.
            for (int i = 0; i < decorView.getChildCount(); i++) {
                final View childAt = decorView.getChildAt(i);
                if (childAt instanceof KwaiImageView) {
                    decorView.removeView(childAt);
                }
            }

            decorView.addView(kwaiImageView, layoutParams);
            // MiniPlayerIconAnimator receives the flying view, its size and the offset, so it can
            // animate from the placed position.
            kwaiImageView.bindUri(Uri.parse(iconUrl), size, size,
                    new MiniPlayerIconAnimator(this, kwaiImageView, size, YOffset));
        }
    }

    /**
     * Static accessors that take the view as an argument, giving outside code the view's state and
     * private helpers.
     */
    public static WeakReference<RxFragmentActivity> getActivityRef(PlayerView view) {
        return view.activityRef;
    }

    public static AnimatorSet getIconAnimatorSet(PlayerView view) {
        return view.iconAnimatorSet;
    }

    public static boolean isBusy(PlayerView view) {
        return view.busy;
    }

    public static boolean setBusy(PlayerView view, boolean busy) {
        view.busy = busy;
        return busy;
    }

    public static void showLoadingOf(PlayerView view) {
        view.showLoading();
    }

    public static void showPlayIconOf(PlayerView view) {
        view.showPlayIcon();
    }

    public static void updateProgressOf(PlayerView view, AudioTask audioTask) {
        view.updateProgress(audioTask);
    }
}

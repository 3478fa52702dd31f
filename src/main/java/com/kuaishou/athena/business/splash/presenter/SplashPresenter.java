/*
 * Shows a cached splash image with a skip countdown, and signals readiness through an injected
 * subject. onBind takes the first cached image URL, seeds the countdown, moves the image and icon
 * clear of the system bars, and subscribes to an image-load observable; if that load fails, the
 * countdown is cancelled and true is emitted. The countdown runnable runs on a main-looper
 * handler, and onDestroy disposes the subscription and removes the runnable. Static accessors
 * expose the handler, disposable and counter to code that holds only a presenter reference.
 */
package com.kuaishou.athena.business.splash.presenter;

import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import app.CollectionUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.splash.model.SplashCache;
import com.kuaishou.athena.business.splash.model.SplashScreenInfo;
import app.feed.presenter.TrackedPresenter;
import app.splash.presenter.CountDownTask;
import app.splash.presenter.LoadImageTask;
import app.splash.presenter.PhotoShowConsumer;
import app.splash.presenter.RedirectClickListener;
import app.splash.presenter.SkipClickListener;
import app.splash.presenter.SplashPresenterBinder;
import app.splash.presenter.SplashViewBinder;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.utils.DisplayUtils;
import app.util2.RxUtils;
import app.util2.StatusBarUtil;
import app.util2.ViewClickUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class SplashPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
  /**
   * The error path of the image load in onBind signals this subject with true.
   */
  @TagName
  public PublishSubject<Boolean> readySubject;
  @TagName
  public SplashCache splashCache;
  @BindView(R.id.GEg)
  public ViewGroup container;
  @BindView(R.id.iFg)
  public KwaiImageView imageView;
  @BindView(R.id.dSg)
  public TextView timeTextView;
  @BindView(R.id.zOg)
  public TextView tvAd;
  @BindView(R.id.wug)
  public View icon;


  /**
   * The handler is bound to the main looper, so posted countdown steps run on the UI thread, where
   * views may be touched.
   */
  public Handler mHandler = new Handler(Looper.getMainLooper());
  public Runnable countDown = new CountDownTask(this);
  /**
   * onBind displays the starting value and then leaves this one lower before the first tick runs.
   */
  public int remainingSeconds;
  public Disposable disposable;


  public static Handler getHandler(SplashPresenter presenter) {
    return presenter.mHandler;
  }

  public static Disposable getTimerDisposable(SplashPresenter presenter) {
    return presenter.disposable;
  }

  public static int getRemainingSeconds(SplashPresenter presenter) {
    return presenter.remainingSeconds;
  }

  /** Lowers the count and returns the new value. */
  public static int decrementRemainingSeconds(SplashPresenter presenter) {
    return --presenter.remainingSeconds;
  }

  /**
   * Returns a fresh binder only for the "injector" tag and null for any other tag, and tag must be
   * non-null because equals is called on it.
   */
  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new SplashPresenterBinder();
    }
    return null;
  }

  /**
   * Always returns a one-entry map keyed by this class, holding a fresh binder for "injector" and
   * null for any other tag.
   */
  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(SplashPresenter.class, new SplashPresenterBinder());
    } else {
      map.put(SplashPresenter.class, null);
    }
    return map;
  }

  /**
   * Both steps are needed: disposing stops load callbacks, and removing the runnable stops further
   * countdown steps after destruction.
   */
  @Override
  public void onDestroy() {
    RxUtils.dispose(disposable);
    mHandler.removeCallbacks(countDown);
  }

  @Override
  public void onBind() {
    // With no images or an empty first URL, nothing is shown, no countdown starts and readySubject
    // receives nothing.
    if (CollectionUtils.isEmpty(splashCache.images)) {
      return;
    }
    final String imageUrl = splashCache.images.get(0);
    if (TextUtils.isEmpty(imageUrl)) {
      return;
    }

    // falls back to a 4 second countdown when no splash info is cached
    remainingSeconds = splashCache.info == null ? 4 : splashCache.info.skipSeconds;

    // The bottom margin is 125dp plus the status bar height, so at 3x density with a 72px status
    // bar it is 375 + 72 = 447px.
    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)  imageView.getLayoutParams();
    marginLayoutParams.bottomMargin = DisplayUtils.dpToPx(125.0F)
            + StatusBarUtil.getStatusBarHeight(getContext());

    ViewGroup.MarginLayoutParams iconMarginLayoutParams = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
    iconMarginLayoutParams.bottomMargin = DisplayUtils.dpToPx(33.0F)
            + StatusBarUtil.getNavigationBarHeight(getContext());
    // The margin fields are edited in place on the existing params, so a relayout is requested for
    // them to take effect.
    container.requestLayout();

    icon.setVisibility(View.VISIBLE);
    tvAd.setVisibility(View.VISIBLE);
    // The subscription is kept in disposable so that onDestroy can cancel it, and on error the
    // pending countdown is removed and readiness is emitted at once.
    disposable = Observable.create(new LoadImageTask(this, imageUrl))
            .subscribe(new PhotoShowConsumer(this), e -> {
                      mHandler.removeCallbacks(countDown);
                      readySubject.onNext(true);
            });
    ViewClickUtils.setClickListener(imageView, new RedirectClickListener(this));
    ViewClickUtils.setClickListener(timeTextView, new SkipClickListener(this));
    timeTextView.setVisibility(View.VISIBLE);
    // This is a post-decrement, so with skipSeconds 5 the label shows 5 and remainingSeconds is 4
    // when countDown first runs.
    timeTextView.setText(String.format("跳过%d", remainingSeconds--));
    mHandler.post(countDown);
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new SplashViewBinder((SplashPresenter) target, source);
  }

  // emits once the final image has been set
  public static class ImageReadyListener extends BaseControllerListener {
    public ObservableEmitter<Boolean> emitter;

    public ImageReadyListener(ObservableEmitter<Boolean> emitter) {
      this.emitter = emitter;
    }

    /**
     * Emits true on each final image set and never completes the emitter, and a null emitter makes
     * this a no-op.
     */
    @Override
    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
      if (emitter != null) {
        emitter.onNext(true);
      }
    }
  }

}

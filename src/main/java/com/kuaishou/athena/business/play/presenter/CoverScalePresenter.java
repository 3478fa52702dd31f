/*
 * Drives the cover scale effect. On bind it passes detailSubject emissions to
 * CoverVisibilityConsumer, and outside helpers keep the AnimatorSet and use the main-thread
 * handler through the static accessors. onDestroy drops pending handler work and cancels the
 * animator, so neither can touch the views afterwards. The tag methods return a new
 * CoverScalePresenterInjector only for the name "injector".
 */
package com.kuaishou.athena.business.play.presenter;

import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;

import app.play.binding.CoverScalePresenterBinding;
import app.play.binding.CoverScalePresenterInjector;
import app.play.binding.CoverVisibilityConsumer;
import app.feed.presenter.TrackedPresenter;
import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class CoverScalePresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {

  @BindView(R.id.ZEg)
  public KwaiImageView cover;

  @BindView(R.id.hFg)
  public ImageView imageScale;

  @TagName("detailSubject")
  public PublishSubject<Boolean> detailSubject;

  public float scaleFactor = 1;

  public AnimatorSet scaleAnimator;

  /**
   * Bound to the main looper, so anything posted through getHandler runs on the UI thread;
   * releaseAnimation removes everything still queued.
   */
  public final Handler mHandler = new Handler(Looper.getMainLooper());

  @Override
  public Object getObjectByTag(String name) {
    // A null name throws NullPointerException here, because equals is called on name.
    if (name.equals("injector")) {
      return new CoverScalePresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String name) {
    // The map always has this class as its key; its value is null for any name other than
    // "injector".
    Map<Class, Object> objContainer = new HashMap<>();
    if (name.equals("injector")) {
      objContainer.put(CoverScalePresenter.class, new CoverScalePresenterInjector());
    } else {
      objContainer.put(CoverScalePresenter.class, null);
    }
    return objContainer;
  }

  @Override
  public void onDestroy() {
    releaseAnimation();
  }

  @Override
  public void onBind() {
    // The subscription is handed to addDisposable, not kept in a field of this class.
    addDisposable(detailSubject.subscribe(new CoverVisibilityConsumer(this)));
  }

  private void releaseAnimation() {
    if (mHandler != null) {
      // A null token removes every pending callback and message on this handler, not just one
      // kind.
      mHandler.removeCallbacksAndMessages(null);
    }
    if (null != scaleAnimator) {
      // cancel runs before removeAllListeners, so attached listeners still get their cancel and
      // end callbacks once; clearing the field makes the next scale build a new set.
      scaleAnimator.cancel();
      scaleAnimator.removeAllListeners();
      scaleAnimator = null;
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new CoverScalePresenterBinding((CoverScalePresenter) target, source);
  }

  public static Handler getHandler(CoverScalePresenter presenter) {
    return presenter.mHandler;
  }

  public static AnimatorSet getScaleAnimator(CoverScalePresenter presenter) {
    return presenter.scaleAnimator;
  }

  public static AnimatorSet setScaleAnimator(CoverScalePresenter presenter, AnimatorSet animator) {
    presenter.scaleAnimator = animator;
    return animator;
  }

  /** Stops a pending or running scale, so it cannot change the cover afterwards. */
  public static void cancelScaleAnimator(CoverScalePresenter presenter) {
    presenter.releaseAnimation();
  }
}

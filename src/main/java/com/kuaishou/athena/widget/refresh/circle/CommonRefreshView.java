/*
 * Refresh indicator that swaps between a Lottie animation view and a static image. startLoading
 * shows the animation, while stop, startRefreshing and reset return to the static image, the
 * latter two at full opacity. During a pull, updateProgress fades the static image in over the
 * second half of the progress range. Both views are bound by ButterKnife in the constructor, so
 * they can be used only after it returns.
 */
package com.kuaishou.athena.widget.refresh.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

import app.log2.SpaceShipLog;
import app.widget.refresh.anim.RefreshIndicator;
import ui.refresh.circle.CommonRefreshViewBinding;

public class CommonRefreshView extends RelativeLayout implements RefreshIndicator, ViewBindingProvider {

  public boolean animationEnabled;

  public CommonRefreshView(Context context) {
    this(context, null);
  }

  public CommonRefreshView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CommonRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.YUg, this);
    ButterKnife.bind(this, this);
    // Set after binding and not changed in this class; when false, every visibility switch is
    // skipped, though updateProgress still sets the alpha.
    animationEnabled = true;
  }

  @BindView(R.id.RGg)
  public KwaiLottieAnimationView loadingAnimView;

  @BindView(R.id.SGg)
  public ImageView loadingStaticView;

  @Override
  public void stop() {
    if (animationEnabled) {
      loadingAnimView.setVisibility(GONE);
      loadingStaticView.setVisibility(VISIBLE);
    }
  }

  @Override
  public void startRefreshing() {
    if (animationEnabled) {
      loadingAnimView.setVisibility(GONE);
      loadingStaticView.setVisibility(VISIBLE);
      loadingStaticView.setAlpha(1f);
    }

  }

  @Override
  public void finish() {

  }

  @Override
  public void startLoading() {
    if (animationEnabled) {
      loadingAnimView.setVisibility(VISIBLE);
      loadingStaticView.setVisibility(GONE);
    }
  }

  @Override
  public void updateProgress(float pullDistance, float pullProgress) {
    SpaceShipLog.d("CommonRefreshView", "pullDistance " + pullDistance + " pullProgress " + pullProgress);

    // Maps progress 0.5..1 onto alpha 0..1: 0.75 gives 0.5, anything at or below 0.5 gives 0, and
    // anything at or above 1 gives 1.
    float progress = (pullProgress - 0.5f) * 2;
    progress = progress < 0 ? 0 : progress;
    progress = progress > 1 ? 1 : progress;
    loadingStaticView.setAlpha(progress);
  }

  @Override
  public void reset() {
    if (animationEnabled) {
      loadingAnimView.setVisibility(GONE);
      loadingStaticView.setVisibility(VISIBLE);
      loadingStaticView.setAlpha(1f);
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new CommonRefreshViewBinding((CommonRefreshView) target, source);
  }
}

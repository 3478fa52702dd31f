/*
 * Shows the recommend guide only while the preference says it has not been shown yet. On bind, it
 * sets that preference and adds a global layout listener on recommendView, which is removed in
 * onDestroy. GuideLottieHandler is created in onCreate, and its pending message 1 is dropped on
 * destroy. Outside helpers keep the popup through the static accessors.
 */
package com.kuaishou.athena.business.play.presenter;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;

import app.main.AppPrefs;
import app.play.binding.GuideLottieHandler;
import app.play.binding.GuideLottieLayoutListener;
import app.play.binding.GuideLottiePresenterBinding;
import app.feed.presenter.TrackedPresenter;
import app.bridge.tag.ClassIds;

/**
 * 推荐引导提示
 */
@ClassIds
public class GuideLottiePresenter extends TrackedPresenter implements ViewBindingProvider {

  public Handler handler;

  @BindView(R.id.fMg)
  public View recommendView;
  @BindView(R.id.seekbar)
  public View seekbar;

  public PopupWindow popupWindow;
  /**
   * Kept so onDestroy can remove the same listener instance that showRecommendTip added.
   */
  public GuideLottieLayoutListener layoutListener;

  @Override
  public void onCreate() {
    handler = new GuideLottieHandler(this);
  }

  @Override
  public void onDestroy() {
    if (handler != null) {
      // Only messages with what = 1 are removed before the handler reference is dropped.
      handler.removeMessages(1);
      handler = null;
    }
    if (layoutListener != null) {
      // Runs only if a listener was added; recommendView must still be bound at this point.
      recommendView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
  }

  @Override
  public void onBind() {
    showRecommendTip();
  }

  /**
   * 推荐引导提示，只展示一次
   */
  private void showRecommendTip() {
    if (!AppPrefs.getHasShowPlayerDetailRecommendTips()) {
      // The flag is saved before the layout listener is added, so later binds skip the tip even if
      // it never appeared.
      AppPrefs.setHasShowPlayerDetailRecommendTips(true);
      recommendView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new GuideLottieLayoutListener(this));
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new GuideLottiePresenterBinding((GuideLottiePresenter) target, source);
  }

  public static PopupWindow getPopupWindow(GuideLottiePresenter presenter) {
    return presenter.popupWindow;
  }

  public static PopupWindow setPopupWindow(GuideLottiePresenter presenter, PopupWindow popupWindow) {
    presenter.popupWindow = popupWindow;
    return popupWindow;
  }
}

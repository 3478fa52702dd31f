/*
 * Sizes the random-play screen from the screen and status-bar metrics. onBind moves the semi
 * container below the status bar, fixes the recycler's height and registers global-layout
 * listeners. applyCenterLayout, reached through the static refreshLayout, sizes the status view's
 * margin and the center container from the screen height and recyclerHeight. That value is
 * computed in onBind, so onBind must run before any refresh.
 */
package com.kuaishou.athena.business.randomplay.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.TitleBar;

import app.feed.presenter.TrackedPresenter;
import app.randomplay.ui.CenterContainerLayoutListener;
import app.randomplay.ui.RandomPlayUIPresenterBinder;
import app.randomplay.ui.SemicircleLayoutListener;
import app.randomplay.ui.SemiContainerLayoutListener;
import app.util2.AppUtils;
import app.util2.ResourceUtils;
import app.util2.StatusBarUtil;

public class RandomPlayUIPresenter extends TrackedPresenter implements ViewBindingProvider {
  @BindView(R.id.title_bar)
  public TitleBar titleBar;

  @BindView(R.id.recycler)
  public RecyclerView recycler;

  @BindView(R.id.wTg)
  public ViewPager viewPager;

  @BindView(R.id.WMg)
  public ViewGroup semiContainer;

  @BindView(R.id.gCg)
  public ViewGroup centerContainer;

  @BindView(R.id.XMg)
  public View semicircleView;

  @BindView(R.id.jIg)
  public View statusView;

  public int recyclerHeight;

  public float bottomMargin;

  public float centerHeight;

  @Override
  public void onBind() {
    final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) semiContainer.getLayoutParams();
    // Shifts the container down by the status bar's height, added on top of the margin already in
    // the layout.
    lp.topMargin += StatusBarUtil.getStatusBarHeight(getContext());

    // Worked example at density 3: 200dp = 600px, status bar 72px, dimension 48px gives (600 - 72
    // - 48) * 2 = 960px.
    recyclerHeight = (AppUtils.dipToPx(200.0F) - StatusBarUtil.getStatusBarHeight(getContext()) - ResourceUtils.getDimensionPixelSize(R.dimen._rd)) * 2;
    ViewGroup.LayoutParams clp = recycler.getLayoutParams();
    clp.height = recyclerHeight;
    recycler.requestLayout();

    recycler.getViewTreeObserver().addOnGlobalLayoutListener(new SemiContainerLayoutListener(this));
    semicircleView.getViewTreeObserver().addOnGlobalLayoutListener(new SemicircleLayoutListener(this));
  }

  private void applyCenterLayout() {
    // bottomMargin is 7.4% of the screen height and the center container is 8.5 times that, about
    // 62.9%. On a 2000px screen that gives 148px and 1258px.
    bottomMargin = KwaiApp.getScreenHeight() * 1f * 0.074f;
    centerHeight = 8.5f * bottomMargin;
    ((ViewGroup.MarginLayoutParams) statusView.getLayoutParams()).bottomMargin = (int) bottomMargin;
    centerContainer.getLayoutParams().height = (int) centerHeight;
    ((ViewGroup.MarginLayoutParams) centerContainer.getLayoutParams()).topMargin = recyclerHeight >> 1;
    centerContainer.requestLayout();
    centerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new CenterContainerLayoutListener(this));
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new RandomPlayUIPresenterBinder((RandomPlayUIPresenter) target, source);
  }

  /**
   * Lets code outside this class re-run the private center layout.
   */
  public static void refreshLayout(RandomPlayUIPresenter presenter) {
    presenter.applyCenterLayout();
  }
}

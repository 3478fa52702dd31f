/*
 * Renders one interest cell. The container is a square a third of the screen width after taking
 * off 136dp; the cell shows the logo, the name, and a check mark whose visibility and title colour
 * follow interest.checked. onCreate builds one AnimatorSet: the logo shrinks to half size in 200
 * ms, then the logo and the check mark bounce back over 800 ms. Listeners on the set and on the
 * last check-mark animator receive this presenter. Clicks on the root view go to
 * InterestClickListener. onUnbind cancels the set so a running animation stops with the item.
 */
package com.kuaishou.athena.business.guidance.presenter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiBindableImageView;

import app.bridge.TaggedObjects;
import app.bridge.tag.ClassIds;
import app.bridge.tag.TagName;
import app.feed.presenter.TrackedPresenter;
import i.t.e.c.i.model.InterestItem;
import app.guidance.interest.InterestAnimationListener;
import app.guidance.interest.InterestAnimatorListener;
import app.guidance.interest.InterestClickListener;
import app.guidance.interest.InterestPresenterBinder;
import app.guidance.interest.InterestPresenterInjector;
import app.util2.AppUtils;
import app.ui.widget.util.DensityUtils;
import app.feed.list2.BaseListFragment2;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 兴趣选项试图
 */
@ClassIds
public class InterestPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
  @BindView(R.id.interest_container)
  public View container;
  @BindView(R.id.interest_logo)
  public KwaiBindableImageView logoView;
  @BindView(R.id.title)
  public TextView titleView;
  @BindView(R.id.interest_checked)
  public ImageView checkedView;

  @TagName
  public PublishSubject<InterestItem> selectionSubject;
  @TagName
  public InterestItem interest;

  /**
   * Compared with the data source size in onBind to tell whether this is the last item.
   */
  @TagName("ADAPTER_POSITION")
  public int position;

  /**
   * Cast to BaseListFragment2 in onBind, so it must be that type or binding throws
   * ClassCastException.
   */
  @TagName("FRAGMENT")
  public Fragment parentFragment;

  public AnimatorSet animatorSet;

  @Override
  public Object getObjectByTag(String name) {
    if (name.equals("injector")) {
      return new InterestPresenterInjector();
    } else {
      return null;
    }
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String name) {
    Map<Class, Object> objectsByTag = new HashMap();
    if (name.equals("injector")) {
      objectsByTag.put(InterestPresenter.class, new InterestPresenterInjector());
    } else {
      objectsByTag.put(InterestPresenter.class, null);
    }
    return objectsByTag;
  }

  @Override
  public void onCreate() {
    // Built once per presenter in onCreate and reused on every bind; accessAnimatorSet hands out
    // this same instance.
    animatorSet = new AnimatorSet();
    ObjectAnimator sx1 =
        ObjectAnimator.ofFloat(logoView, View.SCALE_X, new float[]{1.0f, .5f})
            .setDuration(200);
    ObjectAnimator sy1 =
        ObjectAnimator.ofFloat(logoView, View.SCALE_Y, new float[]{1.0f, .5f})
            .setDuration(200);
    ObjectAnimator sx2 =
        ObjectAnimator.ofFloat(logoView, View.SCALE_X, new float[]{.5f, 1.2f, .9f, 1.1f, 1.0f})
            .setDuration(800);
    ObjectAnimator sy2 =
        ObjectAnimator.ofFloat(logoView, View.SCALE_Y, new float[]{.5f, 1.2f, .9f, 1.1f, 1.0f})
            .setDuration(800);
    ObjectAnimator sx3 =
        ObjectAnimator.ofFloat(checkedView, View.SCALE_X, new float[]{.5f, 1.2f, .9f, 1.1f, 1.0f})
            .setDuration(800);
    ObjectAnimator sy3 =
        ObjectAnimator.ofFloat(checkedView, View.SCALE_Y, new float[]{.5f, 1.2f, .9f, 1.1f, 1.0f})
            .setDuration(800);
    // Only the check mark's Y-scale animator carries this listener; it runs in the same 800 ms
    // group.
    sy3.addListener(new InterestAnimationListener(this));
    // Phase one, 200 ms: both logo axes go from full to half size together.
    animatorSet.play(sx1)
        .with(sy1);
    // sx2 waits for sx1 to end, so the bounce starts at 200 ms.
    animatorSet.play(sx2)
        .after(sx1);
    // sy2, sx3 and sy3 start with sx2, so logo and check mark bounce as one; the whole set takes
    // about 1000 ms.
    animatorSet.play(sx2)
        .with(sy2)
        .with(sx3)
        .with(sy3);
    animatorSet.addListener(new InterestAnimatorListener(this));
  }

  @Override
  public void onBind() {
    RelativeLayout.LayoutParams containerParams =
        (RelativeLayout.LayoutParams)container.getLayoutParams();
    // Width and height are set to the same value, with integer division. Example: a 1080 px screen
    // and 136dp = 408 px at density 3 give (1080 − 408) / 3 = 224 px.
    containerParams.width =
        containerParams.height = (KwaiApp.getScreenWidth() - DensityUtils.dpToPx(getContext(), 136.0f)) / 3;
    // Asks for a new layout after the container's size changes.
    logoView.requestLayout();
    logoView.bindImage(interest.logo);
    titleView.setText(interest.name);
    refreshCheckedState();
    getRootView().setOnClickListener(new InterestClickListener(this));

    RelativeLayout.LayoutParams titleParams =
        (RelativeLayout.LayoutParams)titleView.getLayoutParams();
    // Only the last item gets a 26dp bottom margin; every other item resets it to 0, because views
    // are reused between positions.
    if (position == ((BaseListFragment2)parentFragment).getDataSource()
        .getItems()
        .size() - 1) {
      titleParams.bottomMargin = AppUtils.dipToPx(26.0f);
    } else {
      titleParams.bottomMargin = 0;
    }
  }

  @Override
  public void onUnbind() {
    // Null only if onCreate never ran.
    if (animatorSet != null) {
      animatorSet.cancel();
    }
  }

  @Override
  public Unbinder getBinder(Object target, View source) {
    return new InterestPresenterBinder((InterestPresenter)target, source);
  }

  private void refreshCheckedState() {
    // Checked items show the mark and a dark title (#222222); unchecked items hide the mark and
    // use a grey title (#999999).
    if (interest.checked) {
      checkedView.setVisibility(View.VISIBLE);
      titleView.setTextColor(Color.parseColor("#222222"));
    } else {
      checkedView.setVisibility(View.GONE);
      titleView.setTextColor(Color.parseColor("#999999"));
    }
  }

  public static void accessRefreshCheckedState(InterestPresenter presenter) {
    presenter.refreshCheckedState();
  }

  public static AnimatorSet accessAnimatorSet(InterestPresenter presenter) {
    return presenter.animatorSet;
  }
}

/*
 * Looks up the main tab bar's views in a source view, stores them on a MainTabPresenter, and nulls
 * them all on unbind. Each of the four tabs gets a container, a TextView label and an ImageView
 * icon. There are also two ImageView indicators and four Lottie views, which the tab animator
 * listeners show and hide. The click listeners rely on viewPager and the animator listeners rely
 * on the icon and animation fields, so those fields must be bound before either kind of listener
 * runs.
 */
package app.feed.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.presenter.MainTabPresenter;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;
import com.kuaishou.athena.widget.viewpager.NoScrollViewPager;

/**
 * The target is held only between construction and unbind; unbind nulls it first, so a second call
 * throws IllegalStateException.
 */
public class MainTabPresenterBinding implements Unbinder {
  public MainTabPresenter target;

  @UiThread
  public MainTabPresenterBinding(MainTabPresenter target, View source) {
    this.target = target;

    // The pager is typed as NoScrollViewPager, and the tab click listeners switch its pages by
    // index 1, 2 and 3.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", NoScrollViewPager.class);
    // Tab containers are taken as plain Views with findRequiredView, which checks only that the
    // view exists; the labels and icons are also type-checked.
    target.homeRecommendTab = Utils.findRequiredView(source, R.id.gJg, "field 'homeRecommendTab'");
    target.homeRecommendText = Utils.findRequiredViewAsType(source, R.id.pQg, "field 'homeRecommendText'", TextView.class);
    target.homeRecommendIcon = Utils.findRequiredViewAsType(source, R.id.dGg, "field 'homeRecommendIcon'", ImageView.class);
    target.userRecommendTab = Utils.findRequiredView(source, R.id.lJg, "field 'userRecommendTab'");
    target.userRecommendText = Utils.findRequiredViewAsType(source, R.id.sQg, "field 'userRecommendText'", TextView.class);
    target.userRecommendIcon = Utils.findRequiredViewAsType(source, R.id.iGg, "field 'userRecommendIcon'", ImageView.class);
    target.mineTab = Utils.findRequiredView(source, R.id.hJg, "field 'mineTab'");
    target.mineText = Utils.findRequiredViewAsType(source, R.id.qQg, "field 'mineText'", TextView.class);
    target.mineIcon = Utils.findRequiredViewAsType(source, R.id.eGg, "field 'mineIcon'", ImageView.class);
    target.subscribeTab = Utils.findRequiredView(source, R.id.iJg, "field 'subscribeTab'");
    target.subscribeText = Utils.findRequiredViewAsType(source, R.id.rQg, "field 'subscribeText'", TextView.class);
    target.subscribeIcon = Utils.findRequiredViewAsType(source, R.id.hGg, "field 'subscribeIcon'", ImageView.class);
    target.newMessageView = Utils.findRequiredViewAsType(source, R.id.fGg, "field 'newMessageView'", ImageView.class);
    target.newSubscribeView = Utils.findRequiredViewAsType(source, R.id.gGg, "field 'newSubscribeView'", ImageView.class);
    // Each Lottie view pairs with one icon in the animator listeners: animationHomeView with
    // homeRecommendIcon, animationSubscribeView with subscribeIcon, animationRecommendView with
    // userRecommendIcon, and animationMineView with mineIcon.
    target.animationHomeView = Utils.findRequiredViewAsType(source, R.id.kKg, "field 'animationHomeView'", KwaiLottieAnimationView.class);
    target.animationSubscribeView = Utils.findRequiredViewAsType(source, R.id.nKg, "field 'animationSubscribeView'", KwaiLottieAnimationView.class);
    target.animationRecommendView = Utils.findRequiredViewAsType(source, R.id.mKg, "field 'animationRecommendView'", KwaiLottieAnimationView.class);
    target.animationMineView = Utils.findRequiredViewAsType(source, R.id.lKg, "field 'animationMineView'", KwaiLottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here. A field added to one list must be
    // added to the other, or the presenter keeps a reference to the old view tree.
    target.viewPager = null;
    target.homeRecommendTab = null;
    target.homeRecommendText = null;
    target.homeRecommendIcon = null;
    target.userRecommendTab = null;
    target.userRecommendText = null;
    target.userRecommendIcon = null;
    target.mineTab = null;
    target.mineText = null;
    target.mineIcon = null;
    target.subscribeTab = null;
    target.subscribeText = null;
    target.subscribeIcon = null;
    target.newMessageView = null;
    target.newSubscribeView = null;
    target.animationHomeView = null;
    target.animationSubscribeView = null;
    target.animationRecommendView = null;
    target.animationMineView = null;
  }
}

/*
 * A view binder for the feed presenter. The constructor looks up six views in the given source
 * view and assigns them to the presenter's fields, and unbind sets those same fields back to null.
 * Each lookup goes through Utils.findRequiredView or its typed variant, which fails when the view
 * is missing or has the wrong type and names the field in its message.
 */
package app.randomplay.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayFeedPresenter;
import com.velbeno.drabelia.widget.CharactersFitMarqueeTextView;

public class RandomPlayFeedPresenterBinding implements Unbinder {
  public RandomPlayFeedPresenter target;

  @UiThread
  public RandomPlayFeedPresenterBinding(RandomPlayFeedPresenter target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.wTg, "field 'viewPager'", ViewPager.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'titleView'", CharactersFitMarqueeTextView.class);
    target.rootBgView = Utils.findRequiredViewAsType(source, R.id.aMg, "field 'rootBgView'", ImageView.class);
    target.rootBgViewPlaceHolder = Utils.findRequiredViewAsType(source, R.id.bMg, "field 'rootBgViewPlaceHolder'", ImageView.class);
    // The two buttons are bound as plain Views.
    target.btnPlayBack = Utils.findRequiredView(source, R.id.bIg, "field 'btnPlayBack'");
    target.btnPlayNext = Utils.findRequiredView(source, R.id.dIg, "field 'btnPlayNext'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomPlayFeedPresenter target = this.target;
    // A binding can be unbound only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.titleView = null;
    target.rootBgView = null;
    target.rootBgViewPlaceHolder = null;
    target.btnPlayBack = null;
    target.btnPlayNext = null;
  }
}

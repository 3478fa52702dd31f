/*
 * Looks up the app-bar views of an AppbarPresenter inside a root view, stores them in the
 * presenter's fields, and clears those fields again on unbind, following the ButterKnife Unbinder
 * contract. The constructor fills every field in one pass, so the presenter may touch these views
 * only after it has run. Unbind may be called only once per binding, because a second call throws.
 */
package app.podcast.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.podcast.presenter.AppbarPresenter;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.widget.TaskTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AppbarBinding implements Unbinder {
  /**
   * Kept until unbind so it knows which presenter to clear; unbind sets it to null, which marks
   * this binding as used up.
   */
  public AppbarPresenter target;

  @UiThread
  public AppbarBinding(AppbarPresenter target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source has no view with that id or the view is of
    // another class. A layout that lacks any one of these ids therefore stops the constructor
    // partway.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.GBg, "field 'appBarLayout'", AppBarLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.JKg, "field 'back'", ImageView.class);
    target.overlayBack = Utils.findRequiredViewAsType(source, R.id.KKg, "field 'overlayBack'", ImageView.class);
    target.overlayMoreBtn = Utils.findRequiredViewAsType(source, R.id.MKg, "field 'overlayMoreBtn'", ImageView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.LKg, "field 'moreBtn'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.YHg, "field 'ivHeader'", KwaiImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id._Pg, "field 'tvHeader'", TextView.class);
    target.headerTaskView = Utils.findRequiredViewAsType(source, R.id.zNg, "field 'headerTaskView'", TaskTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // maskWhite and divider are bound as plain View, so no class check is made for them.
    target.maskWhite = Utils.findRequiredView(source, R.id.vKg, "field 'maskWhite'");
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.YEg, "field 'imageBg'", KwaiImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @CallSuper
  @Override
  public void unbind() {
    AppbarPresenter target = this.target;
    // The first unbind nulls this.target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field that the constructor set means the presenter no longer holds the
    // views after unbind.
    target.appBarLayout = null;
    target.back = null;
    target.overlayBack = null;
    target.overlayMoreBtn = null;
    target.moreBtn = null;
    target.ivHeader = null;
    target.tvHeader = null;
    target.headerTaskView = null;
    target.toolbar = null;
    target.maskWhite = null;
    target.imageBg = null;
    target.divider = null;
  }
}

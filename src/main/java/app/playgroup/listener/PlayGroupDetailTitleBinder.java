/*
 * Connects the views of the play-group detail title area (title bar, app bar, toolbar, two back
 * icons, divider, header background and others) to PlayGroupDetailTitlePresenter, and detaches
 * them again. The constructor assigns every field from the source view. unbind sets the same nine
 * fields to null, so the presenter no longer references the view tree.
 */
package app.playgroup.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.playgroup.presenter.PlayGroupDetailTitlePresenter;
import com.kuaishou.athena.widget.TitleBar;

public class PlayGroupDetailTitleBinder implements Unbinder {

  public PlayGroupDetailTitlePresenter target;

  @UiThread
  public PlayGroupDetailTitleBinder(PlayGroupDetailTitlePresenter target, View source) {
    this.target = target;

    // Lookups throw if an id is absent or the view has a different class; the quoted field text is
    // used in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.GBg, "field 'appBarLayout'", AppBarLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.hSg, "field 'titleView'", TextView.class);
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.oCg, "field 'infoContainer'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backWhiteView = Utils.findRequiredViewAsType(source, R.id.sGg, "field 'backWhiteView'", ImageView.class);
    target.backBlackView = Utils.findRequiredViewAsType(source, R.id.rGg, "field 'backBlackView'", ImageView.class);
    // These two are fetched as plain View, so no type check applies to them.
    target.dividerView = Utils.findRequiredView(source, R.id.fSg, "field 'dividerView'");
    target.headerBackgroundView = Utils.findRequiredView(source, R.id.hTg, "field 'headerBackgroundView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayGroupDetailTitlePresenter target = this.target;
    // A repeated unbind throws IllegalStateException because target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.appBarLayout = null;
    target.titleView = null;
    target.infoContainer = null;
    target.toolbar = null;
    target.backWhiteView = null;
    target.backBlackView = null;
    target.dividerView = null;
    target.headerBackgroundView = null;
  }

}

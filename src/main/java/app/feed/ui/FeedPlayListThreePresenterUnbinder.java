/*
 * Binds the thirteen view fields of FeedPlayListThreePresenter to views under a source view, and
 * clears them again through Butter Knife's Unbinder contract. The cards are three slots, and each
 * slot has a title, a logo, an item view and a background view; a header view is bound as well.
 * The constructor throws as soon as any required view is missing. unbind clears the stored target
 * first, so it can succeed only once.
 */
package app.feed.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.presenter.FeedPlayListThreePresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FeedPlayListThreePresenterUnbinder implements Unbinder {
  public FeedPlayListThreePresenter target;

  @UiThread
  public FeedPlayListThreePresenterUnbinder(FeedPlayListThreePresenter target, View source) {
    this.target = target;
    // Titles and logos are checked against TextView and KwaiBindableImageView. A view of any other
    // class makes the lookup fail.
    target.title1View = Utils.findRequiredViewAsType(source, R.id.MQg, "field 'title1View'", TextView.class);
    target.logo1View = Utils.findRequiredViewAsType(source, R.id.AGg, "field 'logo1View'", KwaiBindableImageView.class);
    target.title2View = Utils.findRequiredViewAsType(source, R.id.NQg, "field 'title2View'", TextView.class);
    target.logo2View = Utils.findRequiredViewAsType(source, R.id.BGg, "field 'logo2View'", KwaiBindableImageView.class);
    target.title3View = Utils.findRequiredViewAsType(source, R.id.OQg, "field 'title3View'", TextView.class);
    target.logo3View = Utils.findRequiredViewAsType(source, R.id.CGg, "field 'logo3View'", KwaiBindableImageView.class);
    // The item, background and header views are bound as plain View, with no type check.
    target.item1View = Utils.findRequiredView(source, R.id.uJg, "field 'item1View'");
    target.item2View = Utils.findRequiredView(source, R.id.vJg, "field 'item2View'");
    target.item3View = Utils.findRequiredView(source, R.id.wJg, "field 'item3View'");
    target.bkg1View = Utils.findRequiredView(source, R.id.jTg, "field 'bkg1View'");
    target.bkg2View = Utils.findRequiredView(source, R.id.kTg, "field 'bkg2View'");
    target.bkg3View = Utils.findRequiredView(source, R.id.lTg, "field 'bkg3View'");
    // The header view is looked up last. A failure in any earlier lookup leaves the fields after
    // it unassigned.
    target.headerView = Utils.findRequiredView(source, R.id.xJg, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedPlayListThreePresenter target = this.target;
    // A null target means the bindings were already cleared. Calling again throws
    // IllegalStateException.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this instance no longer holds the presenter
    // even while the field nulling runs.
    this.target = null;
    target.title1View = null;
    target.logo1View = null;
    target.title2View = null;
    target.logo2View = null;
    target.title3View = null;
    target.logo3View = null;
    target.item1View = null;
    target.item2View = null;
    target.item3View = null;
    target.bkg1View = null;
    target.bkg2View = null;
    target.bkg3View = null;
    target.headerView = null;
  }
}

/*
 * Binds the five episode-info views (date, duration, heard, progress text and add button) of an
 * EpisodesInfoPresenter from a root view, and nulls them again on unbind. The constructor must run
 * before the presenter uses these fields, and unbind throws if it is called a second time.
 */
package app.podcast.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.podcast.presenter.EpisodesInfoPresenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class EpisodesInfoBinding implements Unbinder {
  public EpisodesInfoPresenter target;

  @UiThread
  public EpisodesInfoBinding(EpisodesInfoPresenter target, View source) {
    this.target = target;

    // Every lookup throws if the id is absent from source or the view has the wrong class. All
    // four text fields must be TextView, and addView must be an ImageView.
    target.dateText = Utils.findRequiredViewAsType(source, R.id.hPg, "field 'dateText'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.pPg, "field 'durationText'", TextView.class);
    target.heardText = Utils.findRequiredViewAsType(source, R.id.aQg, "field 'heardText'", TextView.class);
    target.processText = Utils.findRequiredViewAsType(source, R.id.jRg, "field 'processText'", TextView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.ABg, "field 'addView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EpisodesInfoPresenter target = this.target;
    // The first unbind nulls this.target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set. A view added to the constructor needs a
    // matching line here.
    target.dateText = null;
    target.durationText = null;
    target.heardText = null;
    target.processText = null;
    target.addView = null;
  }
}

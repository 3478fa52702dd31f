/*
 * Binds a SearchEpisodePresenter's view fields to children of a source view when constructed, and
 * unbind sets them all back to null. Each lookup is required, so a missing or wrongly typed child
 * makes construction throw instead of leaving a null field.
 */
package app.search.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.search.presenter.SearchEpisodePresenter;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SearchEpisodeUnbinder implements Unbinder {
  public SearchEpisodePresenter target;

  @UiThread
  public SearchEpisodeUnbinder(SearchEpisodePresenter target, View source) {
    this.target = target;

    // The quoted field names are used only in the exception message when a view is missing.
    target.dateText = Utils.findRequiredViewAsType(source, R.id.hPg, "field 'dateText'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.pPg, "field 'durationText'", TextView.class);
    target.processText = Utils.findRequiredViewAsType(source, R.id.jRg, "field 'processText'", TextView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", KwaiImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'title'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.rPg, "field 'contentView'", TextView.class);
    target.contentContainer = Utils.findRequiredView(source, R.id.OIg, "field 'contentContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEpisodePresenter target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the presenter's references to the views.
    target.dateText = null;
    target.durationText = null;
    target.processText = null;
    target.thumb = null;
    target.title = null;
    target.contentView = null;
    target.contentContainer = null;
  }
}

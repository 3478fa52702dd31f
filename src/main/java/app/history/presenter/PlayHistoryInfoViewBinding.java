/*
 * Binds three views of a history row to a PlayHistoryInfoPresenter and releases them again. The
 * constructor looks up each view by id and type and assigns it to the presenter. unbind drops the
 * target first and then nulls the same three fields.
 */
package app.history.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.history.presenter.PlayHistoryInfoPresenter;
import com.kuaishou.athena.image.KwaiImageView;

public class PlayHistoryInfoViewBinding implements Unbinder {
  public PlayHistoryInfoPresenter target;

  @UiThread
  public PlayHistoryInfoViewBinding(PlayHistoryInfoPresenter target, View source) {
    this.target = target;

    // Each lookup fails when source lacks the id or the view has another type, so the layout must
    // contain all three views.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", KwaiImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.jPg, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayHistoryInfoPresenter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}

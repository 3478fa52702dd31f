/*
 * Looks up the thumbnail, title, description and play icon views in the source view and assigns
 * them to a PlayListInfoPresenter; unbind nulls all four plus the binding's own target. Each
 * lookup throws if its view is absent, so the layout must contain all four ids.
 */
package app.play.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.PlayListInfoPresenter;
import com.kuaishou.athena.image.KwaiImageView;

public class PlayListInfoBinding implements Unbinder {
  public PlayListInfoPresenter target;

  @androidx.annotation.UiThread
  public PlayListInfoBinding(PlayListInfoPresenter target, View source) {
    this.target = target;

    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", KwaiImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.jPg, "field 'tvDesc'", TextView.class);
    // This view is fetched as a plain View with no type check, unlike the three fields above.
    target.iconPlay = Utils.findRequiredView(source, R.id.DLg, "field 'iconPlay'");
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    PlayListInfoPresenter target = this.target;
    // A repeat unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.iconPlay = null;
  }
}

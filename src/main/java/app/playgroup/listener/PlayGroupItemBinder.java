/*
 * Binds the logo, title and more-card views of a play-group card to PlayGroupItemPresenter by id;
 * unbind clears those three fields.
 */
package app.playgroup.listener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.playgroup.presenter.PlayGroupItemPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

public class PlayGroupItemBinder implements Unbinder {

  public PlayGroupItemPresenter target;

  @UiThread
  public PlayGroupItemBinder(PlayGroupItemPresenter target, View source) {
    this.target = target;

    // A missing id, or for the first two a view of the wrong type, makes the lookup throw.
    target.logoView = Utils.findRequiredViewAsType(source, R.id.xGg, "field 'logoView'", KwaiBindableImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.KQg, "field 'titleView'", TextView.class);
    target.moreCardView = Utils.findRequiredView(source, R.id.iTg, "field 'moreCardView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayGroupItemPresenter target = this.target;
    // Guards against a second unbind: target is null after the first one, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoView = null;
    target.titleView = null;
    target.moreCardView = null;
  }

}

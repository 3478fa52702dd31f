/*
 * Finds the required RecyclerView in the source view and stores it in the presenter's recyclerView
 * field, and unbind clears it. findRequiredViewAsType fails if the view is missing or has another
 * type.
 */
package app.play.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.PlayerDetailHighLightPresenter;

public class HighLightBinding implements Unbinder {
  public PlayerDetailHighLightPresenter target;

  @androidx.annotation.UiThread
  public HighLightBinding(PlayerDetailHighLightPresenter target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lMg, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    PlayerDetailHighLightPresenter target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its presenter before clearing the presenter's field, which is what lets a
    // repeat call be detected.
    this.target = null;

    target.recyclerView = null;
  }
}

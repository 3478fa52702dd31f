/*
 * View binding for a MessageMenuPresenter. The constructor stores the expanded menu group found
 * under the given root, and unbind clears it.
 */
package app.chat.presenter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.chat.presenter.MessageMenuPresenter;
import com.kwai.lib.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MessageMenuPresenterBinding implements Unbinder {
  public MessageMenuPresenter target;

  @UiThread
  public MessageMenuPresenterBinding(MessageMenuPresenter target, View source) {
    this.target = target;

    // An optional lookup: if the root has no expanded_menu view, the field becomes null instead of
    // throwing, so the presenter has to cope with a null menu.
    target.expandedMenu = Utils.findOptionalViewAsType(source, R.id.expanded_menu, "field 'expandedMenu'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageMenuPresenter target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandedMenu = null;
  }
}

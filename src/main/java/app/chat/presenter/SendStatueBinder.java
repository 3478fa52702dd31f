/*
 * Binds the send-failure icon and the sending progress view of the send-status presenter, and
 * clears both on unbind.
 */
package app.chat.presenter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.presenter.MsgPresenter;
import com.kuaishou.athena.widget.CustomProgressView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SendStatueBinder implements Unbinder {
  public MsgPresenter.SendStatuePresenter target;

  @UiThread
  public SendStatueBinder(MsgPresenter.SendStatuePresenter target, View source) {
    this.target = target;

    // Both lookups are required. A missing id or wrong view type throws here, and then the second
    // field is never set.
    target.sendFailView = Utils.findRequiredViewAsType(source, R.id.YMg, "field 'sendFailView'", ImageView.class);
    target.sendingView = Utils.findRequiredViewAsType(source, R.id._Mg, "field 'sendingView'", CustomProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgPresenter.SendStatuePresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.sendFailView = null;
    target.sendingView = null;
  }
}

/*
 * Binds the time text view of the message time presenter and clears it on unbind.
 */
package app.chat.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.presenter.MsgPresenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TimeViewBinder implements Unbinder {
  public MsgPresenter.MessageTimePresenter target;

  @UiThread
  public TimeViewBinder(MsgPresenter.MessageTimePresenter target, View source) {
    this.target = target;

    // Throws at construction if the id is absent or the view is not a TextView.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.xKg, "field 'timeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgPresenter.MessageTimePresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the field makes a second unbind throw IllegalStateException.
    this.target = null;

    target.timeView = null;
  }
}

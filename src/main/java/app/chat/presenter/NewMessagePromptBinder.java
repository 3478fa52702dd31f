/*
 * Binds the new-message prompt view of the prompt presenter and clears it on unbind.
 */
package app.chat.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.presenter.MsgPresenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class NewMessagePromptBinder implements Unbinder {
  public MsgPresenter.NewMessagePromptPresenter target;

  @UiThread
  public NewMessagePromptBinder(MsgPresenter.NewMessagePromptPresenter target, View source) {
    this.target = target;

    // findRequiredView does no type check, so promptView is held as a plain View. A missing id
    // still throws.
    target.promptView = Utils.findRequiredView(source, R.id.OKg, "field 'promptView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgPresenter.NewMessagePromptPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws IllegalStateException.
    this.target = null;

    target.promptView = null;
  }
}

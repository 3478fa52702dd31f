/*
 * Fills a ContractPresenter's two text-view fields, one for the user agreement and one for the
 * privacy contract, from a given view, and clears them on unbind. Both lookups are required, so a
 * layout that lacks either id fails at construction with an IllegalStateException naming the
 * field.
 */
package app.settings.entry;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.settings.model.ContractEntry;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ContractViewBinder implements Unbinder {
  public ContractEntry.ContractPresenter target;

  @UiThread
  public ContractViewBinder(ContractEntry.ContractPresenter target, View source) {
    this.target = target;

    target.userContractTextView = Utils.findRequiredViewAsType(source, R.id.yOg, "field 'userContractTextView'", TextView.class);
    target.privacyContractTextView = Utils.findRequiredViewAsType(source, R.id.xOg, "field 'privacyContractTextView'", TextView.class);
  }

  /**
   * Overrides must call this; a second call throws because target is already null.
   */
  @CallSuper
  @Override
  public void unbind() {
    ContractEntry.ContractPresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping target first marks the binder as unbound before its fields are reset.
    this.target = null;

    target.userContractTextView = null;
    target.privacyContractTextView = null;

  }
}

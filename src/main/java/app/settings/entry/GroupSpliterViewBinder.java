/*
 * Binds the title text view of a group splitter row into its presenter's textView field and clears
 * the field on unbind. The lookup is required, so construction throws if the view is missing.
 */
package app.settings.entry;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.settings.model.GroupEntry;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class GroupSpliterViewBinder implements Unbinder {
  public GroupEntry.SpliterPresenter target;

  @UiThread
  public GroupSpliterViewBinder(GroupEntry.SpliterPresenter target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
  }

  /**
   * A second unbind throws because target was already nulled; overrides must call through.
   */
  @CallSuper
  @Override
  public void unbind() {
    GroupEntry.SpliterPresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textView = null;
  }
}

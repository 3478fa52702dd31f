package app.settings.entry;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.settings.model.GroupEntry;

import e.b.V;
import e.b.i_2;

/**
 * Binds the splitter's required title view.
 */
public class GroupSpliterViewBinder implements Unbinder {
  public GroupEntry.SpliterPresenter target;

  @V
  public GroupSpliterViewBinder(GroupEntry.SpliterPresenter target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
  }

  @i_2
  @Override
  public void unbind() {
    GroupEntry.SpliterPresenter target = this.target;
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textView = null;
  }
}

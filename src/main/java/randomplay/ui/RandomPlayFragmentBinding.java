/*
 * A view binder for the fragment. It finds the recycler and the title bar in the source view and
 * assigns them to the fragment, failing if either is missing or has the wrong type; unbind sets
 * both back to null.
 */
package randomplay.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.randomplay.RandomPlayFragment;
import com.kuaishou.athena.widget.TitleBar;

public class RandomPlayFragmentBinding implements Unbinder {
  public RandomPlayFragment target;

  @UiThread
  public RandomPlayFragmentBinding(RandomPlayFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomPlayFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.titleBar = null;
  }
}

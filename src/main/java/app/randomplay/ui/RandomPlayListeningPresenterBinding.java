/*
 * A view binder for the listening presenter. The constructor finds the avatar FrameLayout and the
 * users TextView in the source view and stores them on the presenter, and unbind sets both fields
 * back to null.
 */
package app.randomplay.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.randomplay.presenter.RandomPlayListeningPresenter;

public class RandomPlayListeningPresenterBinding implements Unbinder {
  public RandomPlayListeningPresenter target;

  @UiThread
  public RandomPlayListeningPresenterBinding(RandomPlayListeningPresenter target, View source) {
    this.target = target;

    target.avatarContainer = Utils.findRequiredViewAsType(source, R.id.HBg, "field 'avatarContainer'", FrameLayout.class);
    target.usersTextView = Utils.findRequiredViewAsType(source, R.id.OSg, "field 'usersTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomPlayListeningPresenter target = this.target;
    // The binding is single-use: a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarContainer = null;
    target.usersTextView = null;
  }
}

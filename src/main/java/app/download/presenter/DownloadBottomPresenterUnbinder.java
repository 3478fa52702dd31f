/*
 * View binding for the bottom presenter. The constructor finds the required action view in the
 * source view and stores it on the presenter, and unbind clears it. unbind may run only once,
 * because target is nulled and a second call throws IllegalStateException.
 */
package app.download.presenter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.download.presenter.DoDownloadBottomPresenter;

public class DownloadBottomPresenterUnbinder implements Unbinder {
  public DoDownloadBottomPresenter target;

  @UiThread
  public DownloadBottomPresenterUnbinder(DoDownloadBottomPresenter target, View source) {
    this.target = target;

    // Fails at construction when the view is missing or is not a FrameLayout.
    target.actionView = Utils.findRequiredViewAsType(source, R.id._Dg, "field 'actionView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoDownloadBottomPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionView = null;

  }
}

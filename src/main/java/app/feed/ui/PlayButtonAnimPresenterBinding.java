/*
 * Binds the play button view to PlayButtonAnimPresenter.playView, which PlayButtonLayoutListener
 * watches and PlayButtonScaleRunnable animates. unbind nulls the field and throws
 * IllegalStateException if called a second time.
 */
package app.feed.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.presenter.PlayButtonAnimPresenter;

public class PlayButtonAnimPresenterBinding implements Unbinder {
  public PlayButtonAnimPresenter target;

  @UiThread
  public PlayButtonAnimPresenterBinding(PlayButtonAnimPresenter target, View source) {
    this.target = target;

    target.playView = Utils.findRequiredView(source, R.id.XEg, "field 'playView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayButtonAnimPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playView = null;
  }
}

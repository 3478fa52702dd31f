/*
 * Connects a presenter to its grid view and later releases it. The constructor looks up the
 * required view with id R.id.zDg in the source tree and stores it in target.mGridView. unbind
 * clears that field and the held target.
 */
package app.emotion.binding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.emotion.presenter.ThirdEmotionPagePresenter;
import com.velbeno.widget.UnSrollGridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ThirdEmotionPagePresenterBinding implements Unbinder {
  public ThirdEmotionPagePresenter target;

  @UiThread
  public ThirdEmotionPagePresenterBinding(ThirdEmotionPagePresenter target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.zDg, "field 'mGridView'", UnSrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdEmotionPagePresenter target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}

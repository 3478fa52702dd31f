/*
 * Binds the header views of HomeDetailHeaderPresenter (image, title, play count, task view and
 * welfare tag) from a root view, and nulls them on unbind. The fields are usable only after the
 * constructor runs, and unbind can succeed only once because it clears target and throws when
 * target is already null.
 */
package app.podcast.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.podcast.presenter.HomeDetailHeaderPresenter;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.widget.TaskTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HeaderBinding implements Unbinder {
  public HomeDetailHeaderPresenter target;

  @UiThread
  public HeaderBinding(HomeDetailHeaderPresenter target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, naming the field in the
    // message.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.QEg, "field 'headerImage'", KwaiImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'tvTitle'", TextView.class);
    target.tvPlayCnt = Utils.findRequiredViewAsType(source, R.id.WQg, "field 'tvPlayCnt'", TextView.class);
    target.headerTaskView = Utils.findRequiredViewAsType(source, R.id.zNg, "field 'headerTaskView'", TaskTextView.class);
    // welfareTag is bound as plain View, so any view class is accepted at that id.
    target.welfareTag = Utils.findRequiredView(source, R.id.jFg, "field 'welfareTag'");
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeDetailHeaderPresenter target = this.target;
    // Guards against a second unbind, since the first one has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the five fields set in the constructor. Keep both lists in step when adding a
    // view.
    target.headerImage = null;
    target.tvTitle = null;
    target.tvPlayCnt = null;
    target.headerTaskView = null;
    target.welfareTag = null;
  }
}

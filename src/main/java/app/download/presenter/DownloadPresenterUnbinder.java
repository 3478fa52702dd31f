/*
 * View binding for an item presenter. The constructor finds the thumbnail, title, description,
 * selection and size views in the source view and stores them on the presenter. unbind clears all
 * five and may run only once, since target is nulled and a second call throws
 * IllegalStateException.
 */
package app.download.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.download.presenter.DoDownloadPresenter;
import com.kuaishou.athena.image.KwaiImageView;

public class DownloadPresenterUnbinder implements Unbinder {
  public DoDownloadPresenter target;

  @UiThread
  public DownloadPresenterUnbinder(DoDownloadPresenter target, View source) {
    this.target = target;

    // Each lookup fails at construction when its view is missing or of another type, so the layout
    // must contain all five views.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", KwaiImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.jPg, "field 'tvDesc'", TextView.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.cHg, "field 'selectView'", ImageView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.UPg, "field 'sizeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoDownloadPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.thumb = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.selectView = null;
    target.sizeView = null;
  }
}

/*
 * Connects the views of the play-group info header to the fields of PlayGroupDetailInfoPresenter
 * and later detaches them. The constructor, marked for the UI thread, looks up each view by id in
 * the source view and assigns it to the presenter. unbind reverses this by setting the same fields
 * to null, so the presenter no longer holds the view tree. Call unbind only once.
 */
package app.playgroup.listener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.playgroup.presenter.PlayGroupDetailInfoPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.FakeBoldTextView;

public class PlayGroupDetailInfoBinder implements Unbinder {

  public PlayGroupDetailInfoPresenter target;

  @UiThread
  public PlayGroupDetailInfoBinder(PlayGroupDetailInfoPresenter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.JQg, "field 'titleView'", FakeBoldTextView.class);
    target.logoView = Utils.findRequiredViewAsType(source, R.id.vGg, "field 'logoView'", KwaiBindableImageView.class);
    target.podcastLogoView = Utils.findRequiredViewAsType(source, R.id.wGg, "field 'podcastLogoView'", KwaiBindableImageView.class);
    target.authorLogoView = Utils.findRequiredViewAsType(source, R.id.tGg, "field 'authorLogoView'", KwaiBindableImageView.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.uGg, "field 'backgroundView'", KwaiBindableImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.HQg, "field 'nameView'", TextView.class);
    target.subscribeView = Utils.findRequiredViewAsType(source, R.id.IQg, "field 'subscribeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayGroupDetailInfoPresenter target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so the binder
    // cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.logoView = null;
    target.podcastLogoView = null;
    target.authorLogoView = null;
    target.backgroundView = null;
    target.nameView = null;
    target.subscribeView = null;
  }

}

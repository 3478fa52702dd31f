/*
 * Looks up the views of a comment's reference block and stores them on a
 * CommentReferencePresenter. The block has an episode part (logo, podcaster, title) and a
 * recommend part (content, count). unbind clears every field and detaches the presenter.
 */
package app.comment.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentReferencePresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.FakeBoldTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CommentReferenceBinder implements Unbinder {

  public CommentReferencePresenter target;

  @UiThread
  public CommentReferenceBinder(CommentReferencePresenter target, View source) {
    this.target = target;

    // Every lookup here is required, so a layout missing any of these ids fails the bind instead
    // of leaving a field null. The typed lookups also fail when the view is not of the given
    // class.
    target.episodeContainer = Utils.findRequiredView(source, R.id.IIg, "field 'episodeContainer'");
    target.recommendContainer = Utils.findRequiredView(source, R.id.xMg, "field 'recommendContainer'");
    target.recommendContentView = Utils.findRequiredViewAsType(source, R.id.ZOg, "field 'recommendContentView'", FakeBoldTextView.class);
    target.recommendCountView = Utils.findRequiredViewAsType(source, R.id._Og, "field 'recommendCountView'", TextView.class);
    target.episodeLogoView = Utils.findRequiredViewAsType(source, R.id.AFg, "field 'episodeLogoView'", KwaiBindableImageView.class);
    target.episodePodcasterView = Utils.findRequiredViewAsType(source, R.id.VOg, "field 'episodePodcasterView'", FakeBoldTextView.class);
    target.episodeTitleView = Utils.findRequiredViewAsType(source, R.id.WOg, "field 'episodeTitleView'", FakeBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReferencePresenter target = this.target;
    // A second unbind throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.episodeContainer = null;
    target.recommendContainer = null;
    target.recommendContentView = null;
    target.recommendCountView = null;
    target.episodeLogoView = null;
    target.episodePodcasterView = null;
    target.episodeTitleView = null;
  }
}

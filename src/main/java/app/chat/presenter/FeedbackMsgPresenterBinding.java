/*
 * View binding for a FeedbackMsgPresenter. The constructor finds the message view under the given
 * root and stores it on the presenter, and unbind clears that field and drops the target.
 */
package app.chat.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.chat.presenter.FeedbackMsgPresenter;
import com.kuaishou.athena.widget.text.KwaiEmojiTextView;
import com.kwai.lib.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FeedbackMsgPresenterBinding implements Unbinder {
  public FeedbackMsgPresenter target;

  @UiThread
  public FeedbackMsgPresenterBinding(FeedbackMsgPresenter target, View source) {
    this.target = target;

    // A required lookup, so it throws if the view is missing or has another type.
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", KwaiEmojiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackMsgPresenter target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
  }
}

/*
 * Finds the message text view inside a source view and stores it on a NoticeMsgPresenter, then
 * clears it in unbind.
 */
package app.chat.presenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.presenter.NoticeMsgPresenter;
import com.kuaishou.athena.widget.text.KwaiEmojiTextView;

public class NoticeMsgViewBinder implements Unbinder {
    public NoticeMsgPresenter target;

    @UiThread
    public NoticeMsgViewBinder(NoticeMsgPresenter target, View source) {
        this.target = target;
        // Throws with the quoted field description if the view is absent or not an emoji text
        // view.
        target.messageView = Utils.findRequiredViewAsType(source, R.id.SKg, "field 'messageView'", KwaiEmojiTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeMsgPresenter target = this.target;
        // A repeat unbind throws IllegalStateException because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.messageView = null;
    }
}

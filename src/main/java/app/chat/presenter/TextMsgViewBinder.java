/*
 * Finds the message text view inside a source view and stores it on a TextMsgPresenter, then
 * clears it in unbind.
 */
package app.chat.presenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.chat.presenter.TextMsgPresenter;
import com.kuaishou.athena.widget.text.KwaiEmojiTextView;
import com.kwai.lib.R;

public class TextMsgViewBinder implements Unbinder {
    public TextMsgPresenter target;

    @UiThread
    public TextMsgViewBinder(TextMsgPresenter target, View source) {
        this.target = target;
        // Throws with the quoted field description if the view is missing or not an emoji text
        // view.
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", KwaiEmojiTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextMsgPresenter target = this.target;
        // A second unbind throws IllegalStateException, since the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.messageView = null;
    }
}

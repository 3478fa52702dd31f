/*
 * Finds the message text view in a source view and stores it on an UnsupportMsgPresenter, then
 * clears it in unbind.
 */
package app.chat.presenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.chat.presenter.UnsupportMsgPresenter;
import com.kuaishou.athena.widget.text.KwaiEmojiTextView;
import com.kwai.lib.R;

public class UnsupportMsgViewBinder implements Unbinder {
    public UnsupportMsgPresenter target;

    @UiThread
    public UnsupportMsgViewBinder(UnsupportMsgPresenter target, View source) {
        this.target = target;
        // The lookup throws, naming the quoted field, if the view is absent or of another type.
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", KwaiEmojiTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnsupportMsgPresenter target = this.target;
        // unbind succeeds once; a later call throws IllegalStateException because target is
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.messageView = null;
    }
}

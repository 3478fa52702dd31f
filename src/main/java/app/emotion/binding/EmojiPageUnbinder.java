/*
 * Binds the presenter's grid view from an inflated view hierarchy and releases it on unbind. The
 * constructor throws if the required view is absent or has another type, and unbind may be called
 * only once.
 */
package app.emotion.binding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.emotion.presenter.EmojiPagePresenter;
import com.velbeno.widget.UnSrollGridView;

public class EmojiPageUnbinder implements Unbinder {

    public EmojiPagePresenter target;

    @UiThread
    public EmojiPageUnbinder(EmojiPagePresenter target, View view) {
        this.target = target;
        target.mGridView = Utils.findRequiredViewAsType(view, R.id.zDg, "field 'mGridView'", UnSrollGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EmojiPagePresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes a second unbind throw instead of touching the presenter
        // again.
        this.target = null;
        target.mGridView = null;
    }

}

/*
 * Binds the debug TextView of a PlayListDebugPresenter, ButterKnife style. The constructor throws
 * if the id is missing or the view is of the wrong type, and unbind nulls the field again.
 */
package app.play.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.PlayListDebugPresenter;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PlayListDebugViewBinding implements Unbinder {
    public PlayListDebugPresenter target;

    @UiThread
    public PlayListDebugViewBinding(PlayListDebugPresenter target, View source) {
        this.target = target;
        target.tvDebug = Utils.findRequiredViewAsType(source, R.id.iPg, "field \'tvDebug\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayListDebugPresenter target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvDebug = null;
        }
    }
}

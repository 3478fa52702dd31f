/*
 * Binds the delete ImageView of a PlayListDeletePresenter, ButterKnife style. The constructor
 * throws if the id is missing or the view is of the wrong type, and unbind nulls the field again.
 */
package app.play.binding;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.PlayListDeletePresenter;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PlayListDeleteViewBinding implements Unbinder {
    public PlayListDeletePresenter target;

    @UiThread
    public PlayListDeleteViewBinding(PlayListDeletePresenter target, View source) {
        this.target = target;
        target.iconDelete = Utils.findRequiredViewAsType(source, R.id.jtg, "field \'iconDelete\'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayListDeletePresenter target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.iconDelete = null;
        }
    }
}

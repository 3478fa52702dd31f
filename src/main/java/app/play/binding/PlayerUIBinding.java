/*
 * Binds the player UI presenter's title, seek bar, status icon, cover and outline views from an
 * inflated view, and nulls them on unbind.
 */
package app.play.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.PlayerUIPresenter;

public class PlayerUIBinding implements Unbinder
{

    public PlayerUIPresenter target;

    @androidx.annotation.UiThread
    public PlayerUIBinding(PlayerUIPresenter target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'tvTitle'", TextView.class);
        target.seekbar = Utils.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
        // The cover id here is the one CoverScalePresenterBinding binds to its cover, and the seek
        // bar id is shared with GuideLottiePresenterBinding.
        target.ivStatus = Utils.findRequiredView(source, R.id.iIg, "field 'ivStatus'");
        target.imageCover = Utils.findRequiredView(source, R.id.ZEg, "field 'imageCover'");
        target.flOutline = Utils.findRequiredView(source, R.id.lEg, "field 'flOutline'");
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        PlayerUIPresenter target = this.target;
        // A second unbind throws IllegalStateException, since target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.seekbar = null;
        target.ivStatus = null;
        target.imageCover = null;
        target.flOutline = null;
    }
}

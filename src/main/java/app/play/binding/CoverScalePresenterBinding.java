/*
 * Butter Knife-style view binding that fills the cover presenter's scale button and cover image
 * from an inflated view, and clears both on unbind.
 */
package app.play.binding;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.CoverScalePresenter;
import com.kuaishou.athena.image.KwaiImageView;

public class CoverScalePresenterBinding implements Unbinder
{
    public CoverScalePresenter target;

    @androidx.annotation.UiThread
    public CoverScalePresenterBinding(CoverScalePresenter target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at bind time if the id is missing or the view has another
        // type, so both fields are non-null after construction.
        target.imageScale = Utils.findRequiredViewAsType(source, R.id.hFg, "field \'imageScale\'", ImageView.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.ZEg, "field \'cover\'", KwaiImageView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        CoverScalePresenter target = this.target;
        // A second unbind throws, since the first one clears target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            this.target = null;
            target.imageScale = null;
            target.cover = null;
        }
    }
}

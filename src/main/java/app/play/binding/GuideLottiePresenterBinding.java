/*
 * Binds the guide presenter's recommend view and seek bar from an inflated view and clears them on
 * unbind. The seek bar uses the same id as in PlayerUIBinding.
 */
package app.play.binding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.GuideLottiePresenter;

public class GuideLottiePresenterBinding implements Unbinder
{

    public GuideLottiePresenter target;

    @androidx.annotation.UiThread
    public GuideLottiePresenterBinding(GuideLottiePresenter target, View source) {
        this.target = target;
        // Both lookups throw at construction if the id is missing from the source view.
        target.recommendView = Utils.findRequiredView(source, R.id.fMg, "field 'recommendView'");
        target.seekbar = Utils.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        GuideLottiePresenter target = this.target;
        // Unbinding a second time throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recommendView = null;
        target.seekbar = null;
    }

}

/*
 * Binds the splash layout's views to SplashPresenter fields and clears them on unbind, following
 * ButterKnife's Unbinder contract.
 */
package app.splash.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.splash.presenter.SplashPresenter;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SplashViewBinder implements Unbinder {
    public SplashPresenter target;

    @UiThread
    public SplashViewBinder(SplashPresenter target, View source) {
        this.target = target;

        // The findRequiredView variants throw IllegalStateException when an id is absent from
        // source. A layout missing any of these views therefore fails at bind time instead of
        // leaving a null field.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iFg, "field 'imageView'", KwaiImageView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.dSg, "field 'timeTextView'", TextView.class);
        target.icon = Utils.findRequiredView(source, R.id.wug, "field 'icon'");
        target.container = Utils.findRequiredViewAsType(source, R.id.GEg, "field 'container'", ViewGroup.class);
        target.tvAd = Utils.findRequiredViewAsType(source, R.id.zOg, "field 'tvAd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashPresenter target = this.target;
        // Unbinding twice throws. The target is cleared before the fields, so afterwards the
        // binder keeps no reference to the presenter.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.imageView = null;
            target.timeTextView = null;
            target.icon = null;
            target.container = null;
            target.tvAd = null;
        }
    }
}

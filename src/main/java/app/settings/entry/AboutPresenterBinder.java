/*
 * Binds the three views of an AboutEntry.AboutPresenter from an inflated layout and clears them
 * again, following the ButterKnife Unbinder contract: the constructor looks up each view by id,
 * and unbind nulls them once.
 */
package app.settings.entry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.settings.model.AboutEntry;

public class AboutPresenterBinder implements Unbinder {
    public AboutEntry.AboutPresenter target;

    @UiThread
    public AboutPresenterBinder(AboutEntry.AboutPresenter target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from source, and the last argument names
        // the field in that error; the AsType variants also check the view class.
        target.appIconView = Utils.findRequiredView(source, R.id.Yog, "field 'appIconView'");
        target.appNameView = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appNameView'", TextView.class);
        target.appVersionView = Utils.findRequiredViewAsType(source, R.id.FBg, "field 'appVersionView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutEntry.AboutPresenter target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appIconView = null;
        target.appNameView = null;
        target.appVersionView = null;
    }
}

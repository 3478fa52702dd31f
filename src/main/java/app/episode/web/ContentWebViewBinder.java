/*
 * Attaches the content container view to a ContentWebViewPresenter and detaches it again; unbind
 * clears both the binder's target and the presenter field.
 */
package app.episode.web;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.presenter.ContentWebViewPresenter;

public class ContentWebViewBinder implements Unbinder {
    public ContentWebViewPresenter target;

    @UiThread
    public ContentWebViewBinder(ContentWebViewPresenter target, View root) {
        this.target = target;
        // findRequiredView fails when the root has no view with this id, so the layout must
        // contain it.
        target.contentContainer = Utils.findRequiredView(root, R.id.HKd, "field 'contentContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentWebViewPresenter target = this.target;
        // A second unbind throws, because the first call nulls the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.contentContainer = null;
    }
}

/*
 * Binds the category item presenter's text view from an inflated view and clears it on unbind;
 * each binder holds one target, and unbind may run only once.
 */
package app.randomplay.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.randomplay.presenter.CategoryItemPresenter;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CategoryItemPresenterBinder implements Unbinder {
    public CategoryItemPresenter target;

    @UiThread
    public CategoryItemPresenterBinder(final CategoryItemPresenter target, final View view) {
        this.target = target;
        // The lookup is optional, so a layout without this id leaves itemTextView null instead of
        // failing.
        target.itemTextView = Utils.findOptionalViewAsType(view, R.id.kQg, "field 'itemTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final CategoryItemPresenter target = this.target;
        if (target == null) {
            // The first unbind nulls target, so any repeat call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.itemTextView = null;
    }
}

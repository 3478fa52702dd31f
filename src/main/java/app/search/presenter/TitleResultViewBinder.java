/*
 * Binds a title search row's single titleView to a SearchTitlePresenter: the constructor looks it
 * up by id in the source view, and unbind nulls it and drops the target.
 */
package app.search.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.search.presenter.SearchTitlePresenter;

public class TitleResultViewBinder implements Unbinder {
    public SearchTitlePresenter target;

    @UiThread
    public TitleResultViewBinder(SearchTitlePresenter target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.zRg, "field 'titleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTitlePresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first means a second unbind throws at the null check.
            this.target = null;
            target.titleView = null;
        }
    }
}

/*
 * Binds a "more" search row's views to a SearchMorePresenter: the constructor looks up titleView
 * and container by id in the source view and stores them on the target, and unbind nulls them and
 * drops the target.
 */
package app.search.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.search.presenter.SearchMorePresenter;

/**
 * 更多view的binder类
 */
public class MoreResultViewBinder implements Unbinder {
    public SearchMorePresenter target;

    @UiThread
    public MoreResultViewBinder(SearchMorePresenter target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.wRg, "field 'titleView'", TextView.class);
        target.container = Utils.findRequiredView(source, R.id.OJg, "field 'container'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMorePresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared first, so a second unbind hits the null check above
            // and throws.
            this.target = null;
            target.titleView = null;
            target.container = null;
        }
    }
}

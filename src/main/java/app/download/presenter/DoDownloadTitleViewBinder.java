/*
 * Binds the close, select-all and title text views of DoDownloadTitlePresenter from the source
 * view and nulls them on unbind, which may be done only once.
 */
package app.download.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.download.presenter.DoDownloadTitlePresenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DoDownloadTitleViewBinder implements Unbinder
{
    public DoDownloadTitlePresenter target;

    @UiThread
    public DoDownloadTitleViewBinder(DoDownloadTitlePresenter target, View source)
    {
        // target is kept so unbind knows which presenter to clear; the lookups below fail fast if
        // any id is absent from source.
        this.target = target;

        target.closeView = Utils.findRequiredViewAsType(source, R.id.lPg, "field 'closeView'", TextView.class);
        target.selectAllView = Utils.findRequiredViewAsType(source, R.id.mPg, "field 'selectAllView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.nPg, "field 'titleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        DoDownloadTitlePresenter target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a repeated unbind throw rather than clear a
        // presenter twice.
        this.target = null;

        target.closeView = null;
        target.selectAllView = null;
        target.titleView = null;
    }
}

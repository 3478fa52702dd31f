/*
 * Binds the download presenter's button image from an inflated view and clears it on unbind. A
 * missing or mistyped view fails at construction.
 */
package app.play.binding;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.DownloadPresenter;

public class DownloadPresenterBinding implements Unbinder
{
    public DownloadPresenter target;

    @androidx.annotation.UiThread
    public DownloadPresenterBinding(DownloadPresenter target, View source) {
        this.target = target;
        target.imageDownload = Utils.findRequiredViewAsType(source, R.id.bFg, "field \'imageDownload\'", ImageView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        DownloadPresenter target = this.target;
        // Unbinding twice throws IllegalStateException, because the first call nulls target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            this.target = null;
            target.imageDownload = null;
        }
    }
}

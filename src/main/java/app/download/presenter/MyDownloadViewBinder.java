/*
 * Binds a download row's thumbnail, title, description, delete button and size views onto
 * MyDownloadPresenter, and clears them on unbind.
 */
package app.download.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.download.presenter.MyDownloadPresenter;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MyDownloadViewBinder implements Unbinder
{
    public MyDownloadPresenter target;

    @UiThread
    public MyDownloadViewBinder(MyDownloadPresenter target, View source)
    {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type: the thumbnail must
        // be a KwaiImageView, the delete control an ImageView and the rest TextViews.
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", KwaiImageView.class);
        // The title uses the same id as the settings fragment's title view, so both layouts share
        // that id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.jPg, "field 'tvDesc'", TextView.class);
        target.deleteView = Utils.findRequiredViewAsType(source, R.id.aFg, "field 'deleteView'", ImageView.class);
        target.sizeView = Utils.findRequiredViewAsType(source, R.id.UPg, "field 'sizeView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MyDownloadPresenter target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind throws IllegalStateException instead of
        // running again.
        this.target = null;

        target.thumb = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.deleteView = null;
        target.sizeView = null;
    }
}

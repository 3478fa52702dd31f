/*
 * Looks up the views of a common settings entry inside a given view and stores them in a
 * CommonEntryPresenter's fields, then clears those fields again on unbind. The title and
 * description views must exist in the layout. The icon, info text, info image, progress bar and
 * widget may be absent and are then left null, so presenter code has to null-check them.
 */
package app.settings.entry;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.settings.model.CommonEntry;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CommonEntryViewBinder implements Unbinder {
    public CommonEntry.CommonEntryPresenter target;

    @UiThread
    public CommonEntryViewBinder(CommonEntry.CommonEntryPresenter target, View source) {
        this.target = target;

        // The optional lookups return null when no view has the id; the required ones throw an
        // IllegalStateException that names the field.
        target.iconView = Utils.findOptionalViewAsType(source, R.id.icon, "field 'iconView'", KwaiImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.descView = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.desc, "field 'descView'", TextView.class);
        target.infoView = Utils.findOptionalViewAsType(source, com.kuaishou.athena.R.id.ZNg, "field 'infoView'", TextView.class);
        target.infoImageView = Utils.findOptionalViewAsType(source, com.kuaishou.athena.R.id.dFg, "field 'infoImageView'", KwaiImageView.class);
        target.progressBar = Utils.findOptionalViewAsType(source, com.kuaishou.athena.R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.widgetView = Utils.findOptionalViewAsType(source, com.kuaishou.athena.R.id.Eya, "field 'widgetView'", ImageView.class);
    }

    /**
     * Subclasses overriding this must call through to it so these fields get cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        CommonEntry.CommonEntryPresenter target = this.target;
        if (target == null) {
            // A second call throws instead of passing silently, since the first call already
            // nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, so an unbound binder
        // holds no presenter and cannot clear it again.
        this.target = null;

        target.iconView = null;
        target.titleView = null;
        target.descView = null;
        target.infoView = null;
        target.infoImageView = null;
        target.progressBar = null;
        target.widgetView = null;
    }
}

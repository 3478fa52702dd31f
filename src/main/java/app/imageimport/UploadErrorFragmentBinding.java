/*
 * View binder for the upload-error fragment. The constructor looks up the image, close and reload
 * views in the given root and stores them in the fragment's fields. unbind clears those fields
 * along with the target.
 */
package app.imageimport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.upload.UploadErrorFragment;
import com.kwai.lib.R;

public class UploadErrorFragmentBinding implements Unbinder {
    public UploadErrorFragment target;

    @UiThread
    public UploadErrorFragmentBinding(UploadErrorFragment target, View source) {
        this.target = target;

        // Each lookup is a required one, so a view missing from the layout fails at bind time
        // rather than later.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.closeView = Utils.findRequiredView(source, com.kuaishou.athena.R.id.OHg, "field 'closeView'");
        target.btnReload = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id._Bg, "field 'btnReload'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadErrorFragment target = this.target;
        // A second call to unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.closeView = null;
        target.btnReload = null;

    }
}

/*
 * Binds the error fragment's image and close views from its inflated layout into its fields, and
 * clears them on unbind. There is no window-based constructor, so callers must pass the fragment's
 * root view.
 */
package app.importresult;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.import_result.IdentifyErrorFragment;
import com.kwai.lib.R;

public class IdentifyErrorBinding implements Unbinder {
    public IdentifyErrorFragment target;

    @UiThread
    public IdentifyErrorBinding(IdentifyErrorFragment target, View source) {
        this.target = target;

        // The image id comes from the library module's R class and the close id from the app's, so
        // both must exist in the given tree or the lookup throws.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.closeView = Utils.findRequiredView(source, com.kuaishou.athena.R.id.OHg, "field 'closeView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentifyErrorFragment target = this.target;
        // Unbinding twice throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.closeView = null;
    }
}

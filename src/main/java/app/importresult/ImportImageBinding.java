/*
 * Binds the upload button and image view of the image-import fragment from its root view, and
 * clears them on unbind.
 */
package app.importresult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.import_result.ImportImageFragment;
import com.kuaishou.athena.image.KwaiImageView;

public class ImportImageBinding implements Unbinder {
    public ImportImageFragment target;

    @UiThread
    public ImportImageBinding(ImportImageFragment target, View source) {
        this.target = target;

        // Both ids resolve through the app's R class, the second written fully qualified. A
        // missing view or a wrong type throws, naming the field.
        target.btnUpload = Utils.findRequiredViewAsType(source, R.id.aCg, "field 'btnUpload'", TextView.class);
        target.image1 = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.image1, "field 'image1'", KwaiImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
        this.target = null;

        target.btnUpload = null;
        target.image1 = null;
    }
}

/*
 * Binds the import activity's full-screen container into its field and clears it on unbind. By
 * default the lookup runs in the window's decor view.
 */
package app.importresult;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.import_result.ImportActivity;

public class ImportActivityBinding implements Unbinder {
    public ImportActivity target;

    @UiThread
    public ImportActivityBinding(ImportActivity target) {
        // The decor view spans the whole window, so this must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportActivityBinding(ImportActivity target, View source) {
        this.target = target;

        target.mFullScreenContainer = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.HEg, "field 'mFullScreenContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportActivity target = this.target;
        // The binding is single-use: a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFullScreenContainer = null;
    }
}

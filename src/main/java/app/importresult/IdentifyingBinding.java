/*
 * Binds the loading animation view and cancel button of the in-progress fragment from its root
 * view into its fields, and clears both on unbind.
 */
package app.importresult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.import_result.IdentifyingFragment;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

public class IdentifyingBinding implements Unbinder {
    public IdentifyingFragment target;

    @UiThread
    public IdentifyingBinding(IdentifyingFragment target, View source) {
        this.target = target;

        // A lookup throws when a view is missing or has the wrong type, so the layout must contain
        // both ids.
        target.loadingView = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.loading, "field 'loadingView'", KwaiLottieAnimationView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.VBg, "field 'btnCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentifyingFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.btnCancel = null;
    }
}

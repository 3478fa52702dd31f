/*
 * Butter Knife binding for the push-open dialog fragment. The constructor finds the title,
 * content, positive-button and image views in the inflated layout, stores them in the fragment's
 * fields and wires the confirm and close listeners. unbind undoes all of it.
 */
package app.push.open;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.image.KwaiImageView;
import com.kuaishou.athena.push.PushOpenDialogFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PushOpenDialogBinder implements Unbinder {
    public PushOpenDialogFragment target;
    public View confirmView;
    public View closeView;

    @UiThread
    public PushOpenDialogBinder(final PushOpenDialogFragment target, View source) {
        this.target = target;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'mTitleTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.dPg, "field 'mContentTv'", TextView.class);
        // One view serves as both mPositiveTv and the confirm trigger, so it is found once and
        // then cast. The findRequired calls throw if an id is absent from the layout.
        View clickView = Utils.findRequiredView(source, R.id.ZBg, "field 'mPositiveTv' and method 'confirm'");
        target.mPositiveTv = Utils.castView(clickView, R.id.ZBg, "field 'mPositiveTv'", TextView.class);
        this.confirmView = clickView;
        clickView.setOnClickListener(new ConfirmClickListener(this, target));
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.OLg, "field 'mImageView'", KwaiImageView.class);
        clickView = Utils.findRequiredView(source, R.id.OHg, "method 'close'");
        this.closeView = clickView;
        clickView.setOnClickListener(new CloseClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PushOpenDialogFragment target = this.target;
        if (target == null) {
            // A second unbind throws, because the first call has already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleTv = null;
            target.mContentTv = null;
            target.mPositiveTv = null;
            target.mImageView = null;
            // Detaching the listeners stops the views from holding the listener, binder and
            // fragment.
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
        }
    }
}

/*
 * Binds a KwaiDesignDialogFragment's title, content, positive, negative and close views from a
 * layout and attaches a click listener to each of the three buttons; unbind reverses all of it.
 * Every lookup is required, so a layout missing any of these ids fails at construction.
 */
package app.dialog2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.dialog.KwaiDesignDialogFragment;

public class DesignDialogBinding implements Unbinder {
  public KwaiDesignDialogFragment target;

  public View positiveView;

  public View negativeView;

  public View closeView;

  @UiThread
  public DesignDialogBinding(final KwaiDesignDialogFragment target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.eSg, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.dPg, "field 'mContentTv'", TextView.class);
    View view;
    // The found view is kept so unbind can detach its listener after the target field is cleared.
    view = Utils.findRequiredView(source, R.id.ZBg, "field 'mPositiveTv' and method 'confirm'");
    target.mPositiveTv = Utils.castView(view, R.id.ZBg, "field 'mPositiveTv'", TextView.class);
    positiveView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.XBg, "field 'mNegativeTv' and method 'cancel'");
    target.mNegativeTv = Utils.castView(view, R.id.XBg, "field 'mNegativeTv'", TextView.class);
    negativeView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    // The close control is cast as an ImageView, unlike the two TextView buttons.
    view = Utils.findRequiredView(source, R.id.OHg, "field 'mCloseIV' and method 'close'");
    target.mCloseIV = Utils.castView(view, R.id.OHg, "field 'mCloseIV'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    KwaiDesignDialogFragment target = this.target;
    // A second call fails, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentTv = null;
    target.mPositiveTv = null;
    target.mNegativeTv = null;
    target.mCloseIV = null;

    // The listeners were given the fragment, so they are detached from the views as well as the
    // fields being cleared.
    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

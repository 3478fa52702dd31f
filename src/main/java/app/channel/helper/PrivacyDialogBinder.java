/*
 * Binds a PrivacyDialogFragment to its views. The constructor looks up four required views under
 * the source view and stores the first one as the fragment's bottomTextView. It gives each view a
 * debouncing listener that calls cancel, privacyDetail, privacyDetail2 or confirm on the fragment.
 * unbind reverses this by clearing the listeners and every reference, and it may run only once per
 * binder.
 */
package app.channel.helper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.widget.PrivacyDialogFragment;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PrivacyDialogBinder implements Unbinder {
  public PrivacyDialogFragment target;

  public View cancelView;

  public View privacyDetailView;

  public View privacyDetail2View;

  public View confirmView;

  @UiThread
  public PrivacyDialogBinder(final PrivacyDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, quoting the text given here, so a layout
    // missing any of the four ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.WCg, "field 'bottomTextView' and method 'cancel'");
    target.bottomTextView = Utils.castView(view, R.id.WCg, "field 'bottomTextView'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.QLg, "method 'privacyDetail'");
    privacyDetailView = view;
    view.setOnClickListener(new PrivacyDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.RLg, "method 'privacyDetail2'");
    privacyDetail2View = view;
    view.setOnClickListener(new PrivacyDetail2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.YCg, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialogFragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTextView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    privacyDetailView.setOnClickListener(null);
    privacyDetailView = null;
    privacyDetail2View.setOnClickListener(null);
    privacyDetail2View = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

/*
 * Static factories that wrap an Activity in one of several dialog or popup builders, or wrap a
 * View in a DropDownBuilder. No state is kept, and every call constructs a new instance from its
 * single argument.
 */
package app.util2;

import android.app.Activity;
import android.view.View;

import app.dialog.ActivityPopupBuilder;
import app.dialog.AltThemedPopupBuilder;
import app.dialog.DropDownBuilder;
import app.dialog.ThemedPopupBuilder;
import app.dialog.WebDialog;
import app.dialog2.BindableDialogFragment;

public class ActivityHelpers {
  public static WebDialog createWebDialog(Activity activity) {
    return new WebDialog(activity);
  }

  public static ThemedPopupBuilder createThemedPopupBuilder(Activity activity) {
    return new ThemedPopupBuilder(activity);
  }

  public static AltThemedPopupBuilder createAltThemedPopupBuilder(Activity activity) {
    return new AltThemedPopupBuilder(activity);
  }

  public static ActivityPopupBuilder createActivityPopupBuilder(Activity activity) {
    return new ActivityPopupBuilder(activity);
  }

  public static BindableDialogFragment.Builder createDialogFragmentBuilder(Activity activity) {
    return new BindableDialogFragment.Builder(activity);
  }

  /**
   * Unlike the other factories, this one takes a View rather than an Activity.
   */
  public static DropDownBuilder createViewHelper(View view) {
    return new DropDownBuilder(view);
  }
}

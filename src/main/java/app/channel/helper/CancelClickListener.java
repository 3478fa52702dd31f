/*
 * Handles clicks on the dialog's cancel view. The butterknife debouncing base drops repeat clicks
 * that arrive too close together, and each accepted click calls cancel on the fragment.
 */
package app.channel.helper;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.kuaishou.athena.business.recommend.widget.PrivacyDialogFragment;

public class CancelClickListener extends DebouncingOnClickListener {
  public final PrivacyDialogBinder binder;
  public final PrivacyDialogFragment fragment;

  public CancelClickListener(PrivacyDialogBinder binder, PrivacyDialogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.cancel();
  }
}

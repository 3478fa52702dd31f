/*
 * Handles clicks on the dialog's confirm view for PrivacyDialogBinder. The butterknife debouncing
 * base drops rapid repeat clicks, and each accepted click calls confirm on the fragment it was
 * given.
 */
package app.channel.helper;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.kuaishou.athena.business.recommend.widget.PrivacyDialogFragment;

public class ConfirmClickListener extends DebouncingOnClickListener {
  public final PrivacyDialogBinder binder;
  public final PrivacyDialogFragment fragment;

  public ConfirmClickListener(PrivacyDialogBinder binder, PrivacyDialogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.confirm();
  }
}

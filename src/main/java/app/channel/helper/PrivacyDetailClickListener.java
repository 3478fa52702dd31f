/*
 * Click handler that PrivacyDialogBinder attaches to the privacyDetail view. The butterknife
 * debouncing base ignores rapid repeat clicks, and each accepted click calls privacyDetail on the
 * fragment.
 */
package app.channel.helper;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.kuaishou.athena.business.recommend.widget.PrivacyDialogFragment;

public class PrivacyDetailClickListener extends DebouncingOnClickListener {
  public final PrivacyDialogBinder binder;
  public final PrivacyDialogFragment fragment;

  public PrivacyDetailClickListener(PrivacyDialogBinder binder, PrivacyDialogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.privacyDetail();
  }
}

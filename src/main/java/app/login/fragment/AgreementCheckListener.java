/*
 * Each click flips the fragment's agreement flag and swaps the agreement view's left drawable to
 * match. The flag is read back after writing, so the icon always shows the new state.
 */
package app.login.fragment;

import android.view.View;

import com.kuaishou.athena.R;

public class AgreementCheckListener implements View.OnClickListener {
    public final SnsLoginFragment fragment;

    public AgreementCheckListener(SnsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SnsLoginFragment.setAgreedOf(fragment, !SnsLoginFragment.isAgreedOf(fragment));
        SnsLoginFragment.agreementViewOf(fragment).setCompoundDrawablesWithIntrinsicBounds(SnsLoginFragment.isAgreedOf(fragment) ? R.drawable.Drg : R.drawable.Erg, 0, 0, 0);
    }
}

/*
 * Click handler that closes the report dialog it was built with; ReportDialogFragment uses it for
 * its cancel button.
 */
package app.profile.ui;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final ReportDialogFragment reportDialogFragment;

    public DismissClickListener(ReportDialogFragment reportDialogFragment) {
        this.reportDialogFragment = reportDialogFragment;
    }

    @Override
    public void onClick(View v) {
        reportDialogFragment.dismiss();
    }
}

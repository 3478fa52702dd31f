/*
 * Sends a report with one fixed reason when its row is clicked, choosing the user or item endpoint
 * from the dialog's type. The result goes to a success consumer that dismisses the dialog and an
 * error consumer that shows the error. Any type other than TYPE_USER or TYPE_ITEM sends nothing.
 */
package app.profile.ui;

import android.view.View;

import com.kuaishou.athena.KwaiApp;

public class ReportReasonClickListener implements View.OnClickListener {


    public final ReportDialogFragment reportDialogFragment;
    public final String reason;


    public ReportReasonClickListener(ReportDialogFragment reportDialogFragment, String reason) {
        this.reportDialogFragment = reportDialogFragment;
        this.reason = reason;
    }


    @Override
    public void onClick(View v) {
        // The reason sent is the same string shown in the clicked row.
        if (reportDialogFragment.type == ReportDialogFragment.TYPE_USER) {
            KwaiApp.getApiService().reportUser(reportDialogFragment.id, reason).subscribe(new UserReportSuccessConsumer(this), new UserReportErrorConsumer(this));
        } else if (reportDialogFragment.type == ReportDialogFragment.TYPE_ITEM) {
            KwaiApp.getApiService().reportItem(reportDialogFragment.id, reason).subscribe(new ItemReportSuccessConsumer(this), new ItemReportErrorConsumer(this));
        }
    }


}

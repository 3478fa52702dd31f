/*
 * Error handler for a user report request: it shows the network error and, unlike the success
 * path, leaves the report dialog open.
 */
package app.profile.ui;

import app.util2.NetworkErrors;
import io.reactivex.functions.Consumer;

public class UserReportErrorConsumer implements Consumer<Throwable> {
    public final ReportReasonClickListener reportReasonClickListener;

    public UserReportErrorConsumer(ReportReasonClickListener reportReasonClickListener) {
        this.reportReasonClickListener = reportReasonClickListener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "");
    }
}

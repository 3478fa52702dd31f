/*
 * Success handler for an item report request: it closes the report dialog through the click
 * listener that sent the request, without inspecting the response.
 */
package app.profile.ui;

import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;
import io.reactivex.functions.Consumer;

public class ItemReportSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final ReportReasonClickListener reportReasonClickListener;

    public ItemReportSuccessConsumer(ReportReasonClickListener reportReasonClickListener) {
        this.reportReasonClickListener = reportReasonClickListener;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> response) throws Exception {
        reportReasonClickListener.reportDialogFragment.dismiss();
    }
}

/*
 * Success callback for the podcast suggestion request: it shows a confirmation toast and closes
 * the suggestion panel reached through the listener's fragment field.
 */
package app.podcast.supplement;

import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.retrofit.model.ActionResponse;

import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class ReportSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final SubmitClickListener listener;

    public ReportSuccessConsumer(SubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> response) throws Exception {
        ToastUtil.showToast("收到，我们将尽快收录该播客");
        // The response body is not inspected; any successful emission closes the panel.
        this.listener.fragment.dismiss();
    }
}

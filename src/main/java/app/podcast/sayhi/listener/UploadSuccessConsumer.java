/*
 * Upload success handler. It logs a SUBMIT_STATUS success event, dismisses the uploading dialog,
 * shows a success toast, posts SayHiUpdateEvent on the default EventBus and closes the host
 * activity. The response body is not inspected.
 */
package app.podcast.sayhi.listener;

import android.os.Bundle;

import com.kuaishou.athena.business.podcast.SayHiRecordFragment;
import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.retrofit.model.ActionResponse;

import app.log3.TaskEvent;
import app.net.response.ApiResponse;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public class UploadSuccessConsumer implements Consumer<ApiResponse<ActionResponse>> {
    public final SubmitClickListener listener;

    public UploadSuccessConsumer(SubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(ApiResponse<ActionResponse> actionResponseApiResponse) throws Exception {
        // 上传结果 成功/失败

        Bundle bundle = new Bundle();
        bundle.putString("status", "success");
        TaskEvent.sendTaskWithType("SUBMIT_STATUS", bundle, 3);

        SayHiRecordFragment.getUploadDialog(listener.fragment).dismiss();
        ToastUtil.showSuccessToastAsync("上传成功");
        EventBus.getDefault().post(new SayHiUpdateEvent());
        // The activity is finished only if the fragment is still attached when the response
        // arrives; the event is posted either way.
        if (listener.fragment.getActivity() != null) {
            listener.fragment.getActivity().finish();
        }
    }
}

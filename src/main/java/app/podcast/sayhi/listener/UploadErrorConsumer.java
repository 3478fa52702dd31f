/*
 * Upload failure handler. It logs a SUBMIT_STATUS fail event, dismisses the uploading dialog and
 * shows a failure toast, leaving the recording and the screen as they were.
 */
package app.podcast.sayhi.listener;

import android.os.Bundle;

import com.kuaishou.athena.business.podcast.SayHiRecordFragment;
import com.kuaishou.athena.utils.ToastUtil;

import app.log3.TaskEvent;
import io.reactivex.functions.Consumer;

public class UploadErrorConsumer implements Consumer<Throwable> {
    public final SubmitClickListener listener;

    public UploadErrorConsumer(SubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("status", "fail");
        TaskEvent.sendTaskWithType("SUBMIT_STATUS", bundle, 3);

        // SubmitClickListener creates this dialog before starting the request, so it is set by the
        // time this runs.
        SayHiRecordFragment.getUploadDialog(listener.fragment).dismiss();
        ToastUtil.showFailToast("上传失败，请检查网络是否异常");
    }
}

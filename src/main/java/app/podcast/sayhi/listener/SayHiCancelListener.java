/*
 * Dialog cancel handler that sends a PANEL_CONFIRM_CANCEL task event. The event is marked first
 * when the record fragment's show count is exactly 1 and not_first for any other count, including
 * 0. It reaches the fragment through the RepeatClickListener it holds.
 */
package app.podcast.sayhi.listener;

import android.content.DialogInterface;
import android.os.Bundle;

import com.kuaishou.athena.business.podcast.SayHiRecordFragment;

import app.log3.TaskEvent;
import app.helper.StringUtils2;

public class SayHiCancelListener implements DialogInterface.OnClickListener {

    public final RepeatClickListener repeatClickListener;

    public SayHiCancelListener(RepeatClickListener repeatClickListener) {
        this.repeatClickListener = repeatClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bundle bundle = StringUtils2.bundleOf("click_area", "cancel");
        String type = SayHiRecordFragment.getShowCount(repeatClickListener.fragment) == 1 ? "first" : "not_first";
        bundle.putString("is_first", type);
        TaskEvent.sendTaskWithParams("PANEL_CONFIRM_CANCEL", bundle);
    }
}

/*
 * Confirm handler of the re-record dialog: it logs a PANEL_CONFIRM_CANCEL event with the click
 * area and whether this was the first recording, then clears the current recording.
 */
package app.podcast.sayhi.listener;

import android.content.DialogInterface;
import android.os.Bundle;

import com.kuaishou.athena.business.podcast.SayHiRecordFragment;

import app.helper.StringUtils2;
import app.log3.TaskEvent;

public class RepeatConfirmListener implements DialogInterface.OnClickListener {
    public final RepeatClickListener clickListener;

    public RepeatConfirmListener(RepeatClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bundle bundle = StringUtils2.bundleOf("click_area", "confirm");
        // Record type 1 is reported as first, and any other value as not_first.
        bundle.putString("is_first", SayHiRecordFragment.getRecordType(clickListener.fragment) == 1 ? "first" : "not_first");
        TaskEvent.sendTaskWithParams("PANEL_CONFIRM_CANCEL", bundle);
        SayHiRecordFragment.resetRecordState(clickListener.fragment);
    }
}

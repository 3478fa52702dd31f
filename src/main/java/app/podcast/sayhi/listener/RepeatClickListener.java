/*
 * Click handler for the re-record button. It logs the click and shows an OK/cancel dialog with the
 * fragment's repeat message. Confirming resets the recording through RepeatConfirmListener, and
 * cancelling goes to SayHiCancelListener.
 */
package app.podcast.sayhi.listener;

import android.view.View;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.podcast.SayHiRecordFragment;

import app.helper.StringUtils2;
import app.util2.DialogHelper;

public class RepeatClickListener implements View.OnClickListener {
    public final SayHiRecordFragment fragment;

    public RepeatClickListener(SayHiRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StringUtils2.logEventWithParam("click_area", "repeat", "FUNCTION_BUTTON");
        // The fragment's context is cast to BaseActivity, so the fragment must be hosted by one
        // when this is clicked.
        DialogHelper.OkCancelDialogBuilder dialog = new DialogHelper.OkCancelDialogBuilder((BaseActivity) fragment.getContext())
                .setMessage(SayHiRecordFragment.getRepeatMessage(fragment))
                .setPositiveText("确定")
                .apply(new RepeatConfirmListener(this))
                .setNegativeText("取消")
                .apply(new SayHiCancelListener(this));
        dialog.show();
    }
}

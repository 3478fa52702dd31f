/*
 * Handles a tap on the clean-downloads entry by showing a confirm dialog and logging the tap at
 * once. Confirming clears audio downloads and then the DownloadManager ones, whose result goes to
 * CleanConfirmConsumer or CleanErrorConsumer on the main scheduler; declining closes the dialog
 * and logs a cancel.
 */
package app.settings.account;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.settings.DownloadSettingsActivity;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.download.task.DownloadManager;
import app.download.task.AudioDownloadManager;
import app.functional.BiCallback;
import app.log3.TaskEvent;
import app.thread.AppSchedulers;
import app.util2.DialogHelper.OkCancelDialogBuilder;

public class CleanDialogClickListener implements BiCallback<CommonEntry, View> {

    public final DownloadSettingsActivity activity;

    public CleanDialogClickListener(DownloadSettingsActivity activity) {

        this.activity = activity;
    }

    @Override public void accept(CommonEntry commonEntry, View entryView) {
        new OkCancelDialogBuilder(activity)
                .setTitle("是否确认清除已下载单集？")
                .setPositiveText("确定")
                .apply((dialog, which) -> {
                    // The dialog is not dismissed in this handler; CleanConfirmConsumer does that
                    // once clearAll succeeds.
                    AudioDownloadManager.getInstance().clearAllDownloads();
                    DownloadManager.clearAll()
                                .observeOn(AppSchedulers.MAIN)
                                .subscribe(new CleanConfirmConsumer(this, dialog),
                                        new CleanErrorConsumer(this));
                })
                .setNegativeText("取消")
                .apply((dialog, which) -> {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("click_area", "cancel");
                    TaskEvent.sendTaskWithParams("COMMIT_CLEAN", bundle);
                })
                .show()
                .setCancelable(false);
        // Sent right after show() returns, so this FUNCTION_BUTTON event is logged whether the
        // user later confirms or cancels.
        Bundle bundle = new Bundle();
        bundle.putString("click_area", "clean_download");
        TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
    }
}

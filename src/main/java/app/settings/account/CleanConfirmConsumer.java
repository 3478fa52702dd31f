/*
 * Success handler, on the main scheduler, for DownloadManager.clearAll started by
 * CleanDialogClickListener: shows 0M as the cache size, closes the confirm dialog, shows a success
 * toast and logs the confirm click and the deletion.
 */
package app.settings.account;

import android.content.DialogInterface;
import android.os.Bundle;

import com.kuaishou.athena.business.settings.DownloadSettingsActivity;
import com.kuaishou.athena.utils.ToastUtil;

import app.log3.TaskEvent;
import app.logging.LogManager;

import io.reactivex.functions.Consumer;

public class CleanConfirmConsumer implements Consumer<Integer> {

    public final CleanDialogClickListener clickListener;
    public final DialogInterface dialog;

    public CleanConfirmConsumer(CleanDialogClickListener clickListener, DialogInterface dialog) {

        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override public void accept(Integer pageClick) throws Exception {
        DownloadSettingsActivity.getCacheSizeEntry(clickListener.activity).getInfo().onNext("0M");
        // Only this success path closes the dialog; on failure it stays open.
        dialog.dismiss();
        ToastUtil.showToast("清理成功");
        Bundle bundle = new Bundle();
        bundle.putString("click_area", "confirm");
        TaskEvent.sendTaskWithParams("COMMIT_CLEAN", bundle);
        LogManager.log(16, "delete all ok", "DownloadSettingsActivity", new Object[0]);
    }
}

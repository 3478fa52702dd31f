/*
 * Failure handler for the download clearing started in CleanDialogClickListener: writes the stack
 * trace through LogManager.log with the tag MyDownloadFragment and shows a retry toast, leaving
 * the confirm dialog open.
 */
package app.settings.account;

import android.util.Log;

import com.kuaishou.athena.utils.ToastUtil;

import app.logging.LogManager;

import io.reactivex.functions.Consumer;

public class CleanErrorConsumer implements Consumer<Throwable> {

    public final CleanDialogClickListener clickListener;

    public CleanErrorConsumer(CleanDialogClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override public void accept(Throwable throwable) throws Exception {
        LogManager.log(16, Log.getStackTraceString(throwable), "MyDownloadFragment", new Object[0]);
        ToastUtil.showToast("操作失败，请重试");
    }
}

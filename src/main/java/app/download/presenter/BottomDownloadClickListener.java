/*
 * Handles the bottom download button. With at least one item selected, it reports the selection
 * count, lets the download manager check the network and confirm, and on approval starts
 * downloading the selected items and shows a toast with the outcome.
 */
package app.download.presenter;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.download.presenter.DoDownloadBottomPresenter;
import com.kuaishou.athena.utils.ToastUtil;

import app.download.task.AudioDownloadManager;
import app.log3.TaskEvent;

public class BottomDownloadClickListener implements View.OnClickListener {
    public final DoDownloadBottomPresenter presenter;

    public BottomDownloadClickListener(DoDownloadBottomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // An empty selection does nothing, not even the report event.
        if (presenter.list.size() > 0) {
            //上报
            final Bundle bundle = new Bundle();
            bundle.putInt("number", presenter.list.size());
            TaskEvent.sendTaskWithParams("START_DOWNLOAD_BUTTON", bundle);
            // Downloads start only when checkNetworkAndConfirm returns true; otherwise the callback's dialog
            // path is expected to retry through ConfirmDialogListener.
            if (AudioDownloadManager.getInstance().checkNetworkAndConfirm(new ConfirmDialogListener(this))) {
                // The toast texts pair a true result with items being queued, and a false result
                // with items already downloading or finished.
                final boolean downloads = AudioDownloadManager.getInstance().startDownloads(presenter.list);
                if (downloads) {
                    ToastUtil.showToast("已加入下载队列");
                }else{
                    ToastUtil.showToast("节目下载中或已下载完成");
                }
            }

        }
    }
}

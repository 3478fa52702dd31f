/*
 * Receives download callbacks for a forced update and mirrors them into the progress dialog built
 * by UpdateManager.downloadWithDialog. Progress values go through UpdateManager's static
 * accessors, so the manager always holds the latest numbers. The bar and label come from
 * one-element arrays that ProgressViewBinder fills once the dialog view exists. Completion closes
 * the dialog and hands the file path to the install prompt; cancel and error only close it, and
 * error also shows a toast.
 */
package app.update.dialog;

import com.kuaishou.athena.KwaiApp;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.download.DownloadAdapter;
import app.dialog2.BindableDialogFragment;
import app.popup.PopupManager;
import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.download.DownloadTask;

public class DownloadProgressListener extends DownloadAdapter {
    public final UpdateManager manager;
    /**
     * One-element holders shared with ProgressViewBinder; slot 0 stays null until the dialog view
     * is bound, hence the null checks below.
     */
    public final ProgressBar[] progressBars;
    public final TextView[] textViews;
    public final BindableDialogFragment dialog;

    public DownloadProgressListener(UpdateManager manager, ProgressBar[] progressBars, TextView[] textViews, BindableDialogFragment dialog) {
        this.manager = manager;
        this.progressBars = progressBars;
        this.textViews = textViews;
        this.dialog = dialog;
    }

    @Override
    public void onPending(DownloadTask downloadTask, int soFarBytes, int totalBytes) {
        // Progress is tracked in kilobytes
        UpdateManager.setProgress(this.manager, soFarBytes >> 10);
        UpdateManager.setMaxProgress(this.manager, totalBytes >> 10);
        if (this.progressBars[0] != null) {
            // The max is reset only when the total changes, and secondary progress is set to that
            // same value so its track is full. Example: 10,485,760 total bytes gives 10240,
            // replacing the binder's starting max of 100, and the label reads "5120Kb/10240Kb" at
            // the halfway point.
            if (UpdateManager.getMaxProgress(this.manager) != this.progressBars[0].getMax()) {
                this.progressBars[0].setMax(UpdateManager.getMaxProgress(this.manager));
                this.progressBars[0].setSecondaryProgress(UpdateManager.getMaxProgress(this.manager));
            }
            this.progressBars[0].setProgress(UpdateManager.getProgress(this.manager));
        }
        if (this.textViews[0] != null) {
            this.textViews[0].setText(UpdateManager.getProgress(this.manager) + "Kb" + "/" + UpdateManager.getMaxProgress(this.manager) + "Kb");
        }
    }

    @Override
    public void onCompleted(DownloadTask downloadTask) {
        this.dialog.dismiss();
        UpdateManager.showInstallPrompt(this.manager, downloadTask.getTargetFilePath());
    }

    @Override
    public void onCancelled(DownloadTask task) {
        this.dialog.dismiss();
    }

    @Override
    public void onError(DownloadTask task, Throwable e) {
        this.dialog.dismiss();
        ToastUtil.showToast(KwaiApp.theApp.getString(R.string.fah));
        PopupManager.popupShowing = false;
    }
}

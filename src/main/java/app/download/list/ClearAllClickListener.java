/*
 * Shows a confirmation dialog for clearing every download when tapped. Confirming hands off to
 * ClearAllConfirmListener, and the fragment held here is later reached through that chain of
 * references. Cancelling only dismisses the dialog.
 */
package app.download.list;

import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;

import app.log3.TaskEvent;
import app.util2.DialogHelper;

public final class ClearAllClickListener implements View.OnClickListener
{
    public final MyDownloadFragment fragment;

    @Override
    public final void onClick(View view)
    {
        TaskEvent.sendTask("CLEAR_BUTTON");
        // The current activity must be a BaseActivity, or this cast throws.
        BaseActivity currentActivity = (BaseActivity) KwaiApp.getCurrentActivity();
        androidx.fragment.app.DialogFragment dialogShower = new DialogHelper.OkCancelDialogBuilder(currentActivity)
                .setTitle("确定清空全部下载节目？").setPositiveText("确定")
                .apply(new ClearAllConfirmListener(this)).setNegativeText("取消").apply(DismissDialogListener.INSTANCE)
                .show();
        // With cancel turned off, the back key and outside taps do not close the dialog, so only
        // its two buttons can.
        dialogShower.setCancelable(false);
    }

    public ClearAllClickListener(MyDownloadFragment fragment)
    {
        this.fragment = fragment;
    }
}

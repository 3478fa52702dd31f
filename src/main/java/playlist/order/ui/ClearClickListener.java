/*
 * Asks for confirmation before emptying the order play list. Only the positive button calls
 * OrderPlayListFragment.clearPlayList; the negative button just dismisses the dialog.
 */
package playlist.order.ui;

import android.view.View;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;

import app.dialog2.BindableDialogFragment;
import app.log3.TaskEvent;

public class ClearClickListener implements View.OnClickListener {
    public final OrderPlayListFragment fragment;

    public ClearClickListener(OrderPlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The host activity must be a BaseActivity, otherwise this cast throws.
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        new BindableDialogFragment.Builder(activity)
                .setMessage("确定要清空播放列表?")
                .setPositiveButton("确定", (dialog, which) -> OrderPlayListFragment.clearPlayList(fragment))
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .show();


        // Sent as soon as the dialog is shown, so it counts taps on the clear button, not
        // confirmed clears.
        TaskEvent.sendTask("CLEAR_BUTTON");


    }

}

/*
 * Click handler that asks for confirmation in a dialog before clearing the playlist and sends a
 * CLEAR_BUTTON task event. Only the positive button calls PlayListFragment.clearAll; the negative
 * button's handler does nothing.
 */
package app.player.playlist;

import android.view.View;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.play.playlist.PlayListFragment;

import app.dialog2.BindableDialogFragment;
import app.log3.TaskEvent;

public class ClearPlayListClickListener implements View.OnClickListener {
    public final PlayListFragment playListFragment;

    public ClearPlayListClickListener(PlayListFragment playListFragment) {
        this.playListFragment = playListFragment;
    }

    @Override
    public void onClick(View v) {
        // The activity is cast to BaseActivity, so the fragment must be hosted by one.
        new BindableDialogFragment.Builder(((BaseActivity) playListFragment.getActivity())).setMessage("确定要清空播放列表?")
                .setPositiveButton("确定", (dialog, which) -> PlayListFragment.clearAll(playListFragment)).setNegativeButton("取消", (dialog, which) -> {
        }).show();
        // The event is logged as soon as the dialog is shown, before and regardless of the user's
        // choice.
        TaskEvent.sendTask("CLEAR_BUTTON");
    }
}

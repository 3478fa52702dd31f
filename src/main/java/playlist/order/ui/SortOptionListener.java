/*
 * Applies a sort option picked from the popup. It stores the sort type on the fragment, logs
 * SORT_BUTTON and sets the player direction. It then persists the sort type and order for the
 * current pass-back key through OrderAudioDataHelper and handles the result on the main thread.
 */
package playlist.order.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import com.kuaishou.athena.business.play.playlist.order.OrderPlayListFragment;

import app.audio.order.OrderAudioDataHelper;
import app.audio.player.AudioPlayManager;
import app.log3.TaskEvent;
import app.main.AppPrefs;
import app.emotion.thread.Schedulers;

public class SortOptionListener implements DialogInterface.OnClickListener {
    public final SortClickListener sortClickListener;

    public SortOptionListener(SortClickListener sortClickListener) {
        this.sortClickListener = sortClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 1/2: series order, 3/4: default order; 2 and 4 are the reversed variants
        boolean asc;
        Bundle bundle = new Bundle();
        // Example: which 4 sets sort type 1 and asc false, so the persisted order argument is 1.
        // which 2 gives sort type 2, also with order 1.
        if (which == 1) {
            bundle.putString("type", "series_sort");
            OrderPlayListFragment.setSortType(sortClickListener.fragment, 2);
            asc = true;
        } else if (which == 2) {
            bundle.putString("type", "series_reverse");
            OrderPlayListFragment.setSortType(sortClickListener.fragment, 2);
            asc = false;
        } else if (which == 3) {
            bundle.putString("type", "sort");
            OrderPlayListFragment.setSortType(sortClickListener.fragment, 1);
            asc = true;
        } else if (which == 4) {
            bundle.putString("type", "reverse");
            OrderPlayListFragment.setSortType(sortClickListener.fragment, 1);
            asc = false;
        } else {
            asc = true;
        }
        TaskEvent.sendTaskWithParams("SORT_BUTTON", bundle);
        // setLooping sets the player's sequential (play direction) flag from the ascending choice,
        // so a reversed pick always passes false.
        AudioPlayManager.getInstance().setLooping(asc);
        // The order is stored as 0 for ascending and 1 for reversed, the same encoding
        // SubjectUpdateConsumer reads back by checking sort == 0.
        OrderAudioDataHelper.updateSortTypeAndOrder(AppPrefs.getCurrentOrderPlayPassBack(), OrderPlayListFragment.getSortType(sortClickListener.fragment), asc ? 0 : 1)
                .observeOn(Schedulers.MAIN)
                .subscribe(new ClearListConsumer(this), new LogErrorConsumer(this));
    }
}

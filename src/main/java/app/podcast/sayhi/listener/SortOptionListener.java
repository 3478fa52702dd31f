/*
 * Dialog handler for the episode sort menu. Each of options 1 to 4 sets the fragment's smart-order
 * flag and sort type, updates the sort button's label and icon, and posts a SortKey on the default
 * EventBus for subscribers to reorder by. A SORT_BUTTON event is logged for every click, carrying
 * the chosen type.
 */
package app.podcast.sayhi.listener;

import android.content.DialogInterface;
import android.os.Bundle;

import com.kuaishou.athena.R;

import app.log3.TaskEvent;
import app.podcast.host.SortKey;
import org.greenrobot.eventbus.EventBus;

public class SortOptionListener implements DialogInterface.OnClickListener {
    public final EpisodesFragment fragment;

    public SortOptionListener(EpisodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        Bundle bundle = new Bundle();
        // Options 1 and 3 set the flag and post SortKey with first value 0, and options 2 and 4
        // clear it and post 1. Sort type 2 goes with options 1 and 2, and type 1 with options 3
        // and 4. For example, option 4 gives false, type 1 and SortKey(1, 1).
        if (which == 1) {
            // 做智能排序
            EpisodesFragment.setSmartOrder(fragment, true);
            EpisodesFragment.setSortType(fragment, 2);
            bundle.putString("type", "series_sort");
            EpisodesFragment.getSortButton(fragment).setText("智能倒序");
            EpisodesFragment.getSortIcon(fragment).setImageResource(R.drawable.Stg);
            EventBus.getDefault().post(new SortKey(0, 2));
        } else if (which == 2) {
            EpisodesFragment.setSmartOrder(fragment, false);
            EpisodesFragment.setSortType(fragment, 2);
            bundle.putString("type", "series_reverse");
            EpisodesFragment.getSortButton(fragment).setText("智能正序");
            EpisodesFragment.getSortIcon(fragment).setImageResource(R.drawable.Utg);
            EventBus.getDefault().post(new SortKey(1, 2));
        } else if (which == 3) {
            EpisodesFragment.setSmartOrder(fragment, true);
            EpisodesFragment.setSortType(fragment, 1);
            bundle.putString("type", "sort");
            EpisodesFragment.getSortButton(fragment).setText("时间正序");
            EpisodesFragment.getSortIcon(fragment).setImageResource(R.drawable.Stg);
            EventBus.getDefault().post(new SortKey(0, 1));
        } else if (which == 4) {
            EpisodesFragment.setSmartOrder(fragment, false);
            EpisodesFragment.setSortType(fragment, 1);
            bundle.putString("type", "reverse");
            EpisodesFragment.getSortButton(fragment).setText("时间倒序");
            EpisodesFragment.getSortIcon(fragment).setImageResource(R.drawable.Utg);
            EventBus.getDefault().post(new SortKey(1, 1));
        }
        // Any other which, such as 0, leaves the bundle empty and changes nothing else, yet the
        // event is still sent.
        TaskEvent.sendTaskWithParams("SORT_BUTTON", bundle);
    }
}

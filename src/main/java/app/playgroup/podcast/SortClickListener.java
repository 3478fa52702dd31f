/*
 * Click handler for the sort toggle in the episode list. It first sends a SORT task event whose
 * type reflects the order before the click. It then flips reverseOrder, passes the new value to
 * the pager, updates the label and starts a list refresh.
 */
package app.playgroup.podcast;

import android.os.Bundle;
import android.view.View;

import app.log3.TaskEvent;

public class SortClickListener implements View.OnClickListener{

    public final PodcastListFragment fragment;

    public SortClickListener(PodcastListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Example: with reverseOrder false, the event type is sort and the flag becomes true.
        bundle.putString("type",fragment.reverseOrder? "reverse" :"sort");
        TaskEvent.sendTaskWithParams("SORT",bundle);
        fragment.reverseOrder = !fragment.reverseOrder;
        fragment.listSource.setSubscribedOnly(fragment.reverseOrder);
        fragment.updateOrderText();
        fragment.setRefreshing(true);
    }
}

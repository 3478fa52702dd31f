/*
 * Reacts to adapter notifications for a HorizontalListView. onChanged marks the data as changed
 * and asks for a redraw and a new layout. onInvalidated resets the view instead. Both clear the
 * running-low flag, unpress the touched child and pass the current empty view back to
 * setEmptyView.
 */
package app.widget.event;

import android.database.DataSetObserver;
import android.view.View;

import com.velbeno.drabelia.widget.HorizontalListView;

public class HorizontalListDataObserver extends DataSetObserver {
    public final HorizontalListView listView;

    public HorizontalListDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.dataChanged = true;
        listView.hasNotifiedRunningLowOnData = false;
        listView.unpressTouchedChild();
        listView.invalidate();
        listView.requestLayout();
        View emptyView = listView.getEmptyView();
        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }
    }

    @Override
    public void onInvalidated() {
        listView.hasNotifiedRunningLowOnData = false;
        listView.unpressTouchedChild();
        // Only invalidation resets the view; a plain change keeps its state and sets dataChanged
        // instead.
        listView.reset();
        listView.invalidate();
        View emptyView = listView.getEmptyView();
        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }

        listView.requestLayout();
    }
}

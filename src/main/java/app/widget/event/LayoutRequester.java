/*
 * Runnable whose only action is to request a new layout pass for the list view it holds, letting
 * callers defer that request.
 */
package app.widget.event;

import com.velbeno.drabelia.widget.HorizontalListView;

public class LayoutRequester implements Runnable {
    public final HorizontalListView listView;

    public LayoutRequester(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}

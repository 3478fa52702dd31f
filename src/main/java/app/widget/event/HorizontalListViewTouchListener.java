/*
 * Touch listener that hands every event to the list view's gesture detector and returns whether
 * the detector consumed it.
 */
package app.widget.event;

import android.view.MotionEvent;
import android.view.View;

import com.velbeno.drabelia.widget.HorizontalListView;

public class HorizontalListViewTouchListener implements View.OnTouchListener {
    public final HorizontalListView listView;

    public HorizontalListViewTouchListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return this.listView.gestureDetector.onTouchEvent(event);
    }
}

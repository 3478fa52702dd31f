package app.autolog;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

/**
 * A logging pass over the list's visible items, run a moment after the list asked for it.
 */
public class ExposureRunnable implements Runnable {
    public final AutoLogRecyclerView<?> recyclerView;

    public ExposureRunnable(AutoLogRecyclerView<?> recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        if (recyclerView.autoLogScrollListener != null) {
            recyclerView.autoLogScrollListener.logVisibleItems(recyclerView);
        }
    }
}

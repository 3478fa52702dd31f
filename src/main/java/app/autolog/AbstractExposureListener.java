package app.autolog;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

/**
 * Logs the items of an {@link AutoLogRecyclerView} that come into sight: each time the list comes
 * to rest (or is asked to log), every visible item not logged before is handed to the list's
 * AutoLogAdapter (onItemShown), once per log id.
 */
public abstract class AbstractExposureListener extends RecyclerView.OnScrollListener {

    /** The item shown at the adapter position, or null. */
    public abstract Object getItem(RecyclerView recyclerView, int position);

    /** Remembers the logged keys; null when the list's adapter does not. */
    public AutoLogRecorder getRecorder(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter instanceof AutoLogRecorder ? (AutoLogRecorder) adapter : null;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        onScrollStateChanged(recyclerView, 0, newState);
    }

    /** dy is the scroll step that led here (0 when replayed by the list). */
    public void onScrollStateChanged(RecyclerView recyclerView, int dy, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            logVisibleItems(recyclerView);
        }
    }

    @SuppressWarnings("unchecked")
    public void logVisibleItems(RecyclerView recyclerView) {
        if (!(recyclerView instanceof AutoLogRecyclerView)) {
            return;
        }
        AutoLogRecyclerView list = (AutoLogRecyclerView) recyclerView;
        AutoLogRecyclerView.AutoLogAdapter autoLogAdapter = list.getAutoLogAdapter();
        if (autoLogAdapter == null || !autoLogAdapter.isAutoLogEnabled() || !list.isVisibleToUser()) {
            return;
        }
        int[] range = visibleRange(recyclerView);
        if (range == null) {
            return;
        }
        AutoLogRecorder recorder = getRecorder(recyclerView);
        int first = Math.max(range[0], autoLogAdapter.getAutoLogStartCount());
        int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        int last = Math.min(range[1], itemCount - 1 - autoLogAdapter.getAutoLogCount());
        for (int position = first; position <= last; position++) {
            Object item = getItem(recyclerView, position);
            if (item == null) {
                continue;
            }
            String key = autoLogAdapter.getItemLogId(item);
            if (recorder != null && key != null) {
                if (recorder.isRecorded(key)) {
                    continue;
                }
                recorder.recordKey(key);
            }
            autoLogAdapter.onItemShown(item, position);
        }
    }

    private static int[] visibleRange(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            return new int[]{llm.findFirstVisibleItemPosition(), llm.findLastVisibleItemPosition()};
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) lm;
            int[] firsts = sglm.findFirstVisibleItemPositions(null);
            int[] lasts = sglm.findLastVisibleItemPositions(null);
            int first = Integer.MAX_VALUE;
            int last = -1;
            for (int f : firsts) {
                first = Math.min(first, f);
            }
            for (int l : lasts) {
                last = Math.max(last, l);
            }
            return new int[]{first, last};
        }
        return null;
    }
}

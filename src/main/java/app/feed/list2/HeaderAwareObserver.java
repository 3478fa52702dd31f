/*
 * Forwards change notifications from the inner list adapter to the wrapping HeaderAdapter,
 * shifting each position by the header count so inner position 0 becomes the first row after the
 * headers. Each forward runs in a try: debug builds rethrow a failure as IllegalStateException,
 * and release builds drop it. Inserts, range changes and onChanged also copy the inner adapter's
 * count into headerAdapter.lastItemCount, which onChanged uses to choose between a range change
 * and a full refresh.
 */
package app.feed.list2;

import androidx.recyclerview.widget.RecyclerView;

import app.config.BuildConfig;

public class HeaderAwareObserver extends RecyclerView.AdapterDataObserver {
    private final HeaderAdapter headerAdapter;

    public HeaderAwareObserver(HeaderAdapter headerAdapter) {
        this.headerAdapter = headerAdapter;
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        try {
            headerAdapter.notifyItemMoved(fromPosition + headerAdapter.getHeaderCount(), toPosition + headerAdapter.getHeaderCount());
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        headerAdapter.lastItemCount = headerAdapter.mAdapter.getItemCount();

        try {
            headerAdapter.notifyItemRangeInserted(positionStart + headerAdapter.getHeaderCount(), itemCount);
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        try {
            headerAdapter.notifyItemRangeRemoved(positionStart + headerAdapter.getHeaderCount(), itemCount);
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        headerAdapter.lastItemCount = headerAdapter.mAdapter.getItemCount();
        try {
            headerAdapter.notifyItemRangeChanged(positionStart + headerAdapter.getHeaderCount(), itemCount);
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onChanged() {
        // While suppressNotify is set, only the count is recorded and the wrapper is not notified.
        if (headerAdapter.suppressNotify) {
            headerAdapter.updateLastItemCount(headerAdapter.mAdapter.getItemCount());
            return;
        }

        final int newItemCount = headerAdapter.mAdapter.getItemCount();
        // -1 means no count has been recorded yet. Example: last 10 and now 10 gives a range
        // change over 10 rows after the headers; last 10 and now 12, or now 0, gives
        // notifyDataSetChanged.
        if (headerAdapter.lastItemCount == -1 || newItemCount != 0 && newItemCount == headerAdapter.lastItemCount) {
            try {
                headerAdapter.notifyItemRangeChanged(headerAdapter.getHeaderCount(), newItemCount);
            } catch (Exception e) {
                if (BuildConfig.DEBUG) {
                    throw new IllegalStateException(e);
                }
            }
        } else {
            try {
                headerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                if (BuildConfig.DEBUG) {
                    throw new IllegalStateException(e);
                }
            }
        }

        headerAdapter.lastItemCount = newItemCount;
    }
}
